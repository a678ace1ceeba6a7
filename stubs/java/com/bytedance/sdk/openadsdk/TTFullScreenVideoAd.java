// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Shown over the whole activity until the user presses its "close" control. */
public class TTFullScreenVideoAd {
    private final PlainAd ad;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(PlainAd ad) {
        this.ad = ad;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub; the SDK reports download-ad progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
        View[] shown = new View[1];
        shown[0] = ad.view(activity, "关闭",
                v -> {
                    if (listener != null) listener.onAdVideoBarClick();
                },
                v -> {
                    ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
                    if (listener != null) listener.onAdClose();
                });
        activity.addContentView(shown[0], new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onAdShow();
    }
}
