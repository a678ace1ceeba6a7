// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

/** Shown in the app's container; closes on "skip" (close type 1) or when its 5 s countdown ends (2). */
public class CSJSplashAd {
    private final PlainAd ad;
    private SplashAdListener listener;
    private View view;
    private boolean closed;

    CSJSplashAd(PlainAd ad) {
        this.ad = ad;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showSplashView(ViewGroup container) {
        view = ad.view(container.getContext(), "跳过",
                v -> {
                    if (listener != null) listener.onSplashAdClick(this);
                },
                v -> close(1));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onSplashAdShow(this);
        PlainAd.MAIN.postDelayed(() -> close(2), 5000);
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
