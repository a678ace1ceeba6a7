// Stand-in for an internal class of the ByteDance ad SDK (used by SplashViewFactory), which no
// reachable registry serves: only what the app calls.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Looks the SDK's resources up by name in the app's package; unknown names give id 0. */
public final class ResHelper {
    private ResHelper() {
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** An ImageView gets the drawable as its image, any other view as its background. */
    public static void setDrawable(Context context, String name, View view) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) return;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(id);
        } else {
            view.setBackgroundResource(id);
        }
    }
}
