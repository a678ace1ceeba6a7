// Stand-in for an internal class of the ByteDance ad SDK (used by SplashViewFactory), which no
// reachable registry serves: only what the app calls.
package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.widget.ImageView;

/** The SDK's Lottie player; the stand-in shows no animation. */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }
}
