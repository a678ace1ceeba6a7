// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: the loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each load on the main thread, as the SDK does: an error when the SDK was not started or
 * the slot has no code id, else a plain ad for the slot (load, then render or cached).
 */
final class PlainAdNative implements TTAdNative {
    private final Context context;

    PlainAdNative(Context context) {
        this.context = context;
    }

    private static CSJAdError check(AdSlot slot) {
        if (!TTAdSdk.started) {
            return new CSJAdError(40001, "TTAdSdk has not been started");
        }
        if (TTAdSdk.isEmpty(slot.codeId)) {
            return new CSJAdError(40006, "code id is empty");
        }
        return null;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored here, unlike the SDK, which gives up a splash load after that
        // many milliseconds; nothing is fetched, so every checked slot gets a local ad at once.
        PlainAd.MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(new PlainAd(adSlot));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        PlainAd.MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, new PlainAd(adSlot)));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        PlainAd.MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(new PlainAd(adSlot));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        PlainAd.MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(new PlainAd(adSlot));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}
