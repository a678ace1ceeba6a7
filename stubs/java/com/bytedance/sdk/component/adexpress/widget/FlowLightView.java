// Stand-in for an internal class of the ByteDance ad SDK (used by SplashViewFactory), which no
// reachable registry serves: only what the app calls.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.View;

/** The light sweep over the splash unlock button; the stand-in draws nothing. */
public class FlowLightView extends View {
    public FlowLightView(Context context) {
        super(context);
    }
}
