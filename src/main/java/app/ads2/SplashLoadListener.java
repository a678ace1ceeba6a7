/*
 * Takes the splash ad from load to display. When rendering succeeds it shows the ad inside the
 * container and hands onFinish to a SplashInteractionListener, which runs it on close. A load
 * failure, a render failure or a null ad on render success each run onFinish right away instead,
 * so the caller is called back whether or not a splash appears.
 */
package app.ads2;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.settings.SettingsFlags;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final ViewGroup container;
    public final Function0<Unit> onFinish;

    public SplashLoadListener(ViewGroup container, Function0<Unit> onFinish) {
        this.container = container;
        this.onFinish = onFinish;
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "开屏渲染成功，可以展示开屏");
        final Function0<Unit> onFinish = this.onFinish;
        {
            // A null ad cannot be shown, so onFinish runs directly rather than leaving the caller
            // waiting.
            if (ad != null) {
                ad.setSplashAdListener(new SplashInteractionListener(onFinish));
                // Clearing first leaves the splash view as the container's only child.
                container.removeAllViews();
                ad.showSplashView(container);
                ad.setDownloadListener(new AdDownloadListener("Splash"));
            } else {
                SettingsFlags.provider.log(">>>PangolinAdTool", "onSplashRenderSuccess ==> ad=null");
                onFinish.invoke();
            }
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError err) {
        com.bumptech.glide.d.t(err, "err");
        SettingsFlags.provider.log(">>>PangolinAdTool", "开发者处理跳转到APP主页面逻辑");
        onFinish.invoke();
    }

    /**
     * Material load success is only logged; display waits for onSplashRenderSuccess.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "开屏素材加载成功");
    }

    @Override
    public void onSplashLoadFail(CSJAdError err) {
        com.bumptech.glide.d.t(err, "err");
        SettingsFlags.provider.log(">>>PangolinAdTool", "加载开屏素材失败 msg:" + err.getMsg() + "  code:" + err.getCode());
        onFinish.invoke();
    }
}
