package app.ads2;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import app.functions.Action;
import app.settings.SettingsFlags;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final Action onFinish;

    public SplashInteractionListener(Action onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "开屏展示");
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "开屏点击");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "开屏关闭");
        onFinish.invoke();
    }
}
