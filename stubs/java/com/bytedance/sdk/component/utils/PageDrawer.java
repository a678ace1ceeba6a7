// Stand-in for an internal class of the ByteDance ad SDK (used by SplashViewFactory), which no
// reachable registry serves: only what the app calls.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public final class PageDrawer {
    private PageDrawer() {
    }

    /** dp to whole pixels at the screen density, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
