// Stand-in for the ByteDance (Pangle/CSJ) ad SDK, which no reachable registry serves: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * init keeps the config, start answers on the main thread (success once an app id and name were
 * given), updateAdConfig replaces the "data" of a started SDK. Ads are only served after start.
 */
public final class TTAdSdk {
    static TTAdConfig config;
    static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        PlainAd.MAIN.post(() -> {
            if (config == null || isEmpty(config.appId) || isEmpty(config.appName)) {
                callback.fail(4000, "appId or appName is empty, or init was not called");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config == null) {
            throw new IllegalStateException("TTAdSdk.init has not been called");
        }
        if (adConfig.data != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** The personal_ads_type named in the config's data JSON; "1" (personalised) when none is set. */
    static String personalAdsType() {
        try {
            JSONArray items = new JSONArray(config.data);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if ("personal_ads_type".equals(item.optString("name"))) {
                    return item.optString("value", "1");
                }
            }
        } catch (Exception ignored) {
            // No data or not a JSON array: the SDK default applies.
        }
        return "1";
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
