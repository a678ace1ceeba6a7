/*
 * Wraps an activity for loading ads through the ad SDK and ties cleanup to a lifecycle. loadAd
 * packs the container, ad type, tag and callbacks into an AdDisplayTask and passes it, with the
 * current time, to launchAdInitWait. Express ads kept in expressAds are destroyed once the
 * observed lifecycle reaches onDestroy.
 */
package com.callato.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ads.AdDisplayTask;
import app.ads.AdInitCallback;
import app.ads.AdInitWaiterKt;
import app.ads2.ConstantAction;

import com.bumptech.glide.d;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.callato.ads.bean.AdType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.settings.SettingsFlags;

import app.widget.CommonUtils;

public final class AdNative implements DefaultLifecycleObserver {

    public final Activity activity;
    public final String logTag = "--->>>AdNative";
    public final Lazy ttAdNative = CommonUtils.createUnsafeLazy(() -> TTAdSdk.getAdManager().createAdNative(getActivity()));
    /**
     * Every value must be a TTNativeExpressAd, because onDestroy casts each one before destroying
     * it.
     */
    public final LinkedHashMap expressAds = new LinkedHashMap<>();

    public AdNative(Activity activity, Lifecycle lifecycle) {
        d.t(activity, "activity");
        this.activity = activity;
        // The lifecycle is optional; without one, onDestroy runs only if called directly, so the
        // express ads are not released automatically.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    public static final TTAdNative getTtAdNative(AdNative adNative) {
        Object value = adNative.ttAdNative.getValue();
        d.s(value, "getValue(...)");
        return (TTAdNative) value;
    }

    /**
     * Fills in defaults using bit flags in mask: 1 sets the container to null, 4 sets tag to "1",
     * and 8 and 16 replace onError and onNext with the shared primary and secondary actions.
     * Example: mask 5 loads with no container and tag "1" but keeps both callbacks that were
     * passed in.
     */
    public static void loadAdWithDefaults(AdNative adNative, FrameLayout frameLayout, AdType adType, String tag, Function0<Unit> onError, Function0<Unit> onNext, int mask) {
        FrameLayout container = (mask & 1) != 0 ? null : frameLayout;
        if ((mask & 4) != 0) {
            tag = "1";
        }
        Function0<Unit> errorCallback = (mask & 8) != 0 ? ConstantAction.Companion.getPrimary() : onError;
        Function0<Unit> nextCallback = (mask & 16) != 0 ? ConstantAction.Companion.getSecondary() : onNext;
        adNative.loadAd(container, adType, tag, errorCallback, nextCallback);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void loadAd(ViewGroup container, AdType adType, String tag, Function0<Unit> onError, Function0<Unit> onNext) {
        d.t(adType, "adType");
        d.t(tag, "tag");
        d.t(onError, "onError");
        d.t(onNext, "onNext");
        AdDisplayTask adDisplayTask = new AdDisplayTask(container, this, adType, tag, onError, onNext);
        long currentTimeMillis = System.currentTimeMillis();
        // The start time is read at call time and passed along with a callback that holds onError
        // and the prepared task.
        AdInitWaiterKt.launchAdInitWait(currentTimeMillis, this, new AdInitCallback(this, onError, adDisplayTask));
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        d.t(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        LinkedHashMap linkedHashMap = this.expressAds;
        // Each ad is destroyed before the map is cleared, since clearing first would leave nothing
        // to iterate.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ((TTNativeExpressAd) entry.getValue()).destroy();
        }
        linkedHashMap.clear();
        // Unregistering stops further lifecycle callbacks to this instance.
        lifecycleOwner.getLifecycle().removeObserver(this);
        SettingsFlags.provider.log(this.logTag, "onDestroy");
    }
}
