// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shown over the whole activity; the reward is reported only when the user closes the shown ad
 * (video complete, reward arrived, then close). Its skip control (tag "skip") ends it early:
 * skipped, then close, with no reward.
 */
public class TTRewardVideoAd {
    private final PlainAd ad;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(PlainAd ad) {
        this.ad = ad;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        View[] shown = new View[1];
        shown[0] = ad.view(activity, "关闭",
                v -> {
                    if (listener != null) listener.onAdVideoBarClick();
                },
                v -> {
                    ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
                    if (listener != null) {
                        // The SDK reports completion and reward during play; this stub reports
                        // both only at close, with an empty extra bundle.
                        listener.onVideoComplete();
                        listener.onRewardArrived(true, 0, new Bundle());
                        listener.onAdClose();
                    }
                });
        PlainAd.addControl((FrameLayout) shown[0], "跳过", "skip", Gravity.TOP | Gravity.START, v -> {
            ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
            if (listener != null) {
                listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
        activity.addContentView(shown[0], new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onAdShow();
    }
}
