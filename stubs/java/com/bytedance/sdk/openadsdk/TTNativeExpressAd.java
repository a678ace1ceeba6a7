// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An express (banner) ad: render() builds the view at the slot's accepted size and reports it
 * later on the main thread; its "close" control reports a dislike.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final PlainAd ad;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;
    private boolean destroyed;

    TTNativeExpressAd(Context context, PlainAd ad) {
        this.context = context;
        this.ad = ad;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void render() {
        PlainAd.MAIN.post(() -> {
            if (destroyed || listener == null) return;
            view = ad.view(context, "×",
                    v -> listener.onAdClicked(view, getInteractionType()),
                    v -> {
                        if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
                    });
            float density = context.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ad.slot.expressWidthDp > 0 ? (int) (ad.slot.expressWidthDp * density) : -1,
                    ad.slot.expressHeightDp > 0 ? (int) (ad.slot.expressHeightDp * density) : -2));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(v, getInteractionType());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onRenderSuccess(view, ad.slot.expressWidthDp, ad.slot.expressHeightDp);
        });
    }

    public void destroy() {
        destroyed = true;
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** 2: opens a landing page (4 would be a download ad). */
    public int getInteractionType() {
        // Fixed at 2 in this stub, whereas the SDK reports the loaded ad's own interaction type.
        return 2;
    }

    /**
     * Ignored here; in the SDK it sets how often a banner carousel switches.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        // The returned dialog does nothing when shown, unlike the SDK's, which opens a dislike
        // dialog.
        return () -> {
        };
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
