/*
 * Handles events of a splash ad that is already showing. Show and click are only logged; closing
 * logs and then runs the onFinish callback so the caller can continue.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.settings.SettingsFlags;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final Function0<Unit> onFinish;

    public SplashInteractionListener(Function0<Unit> onFinish) {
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
        // closeType is ignored, so every kind of close continues the same way; SplashLoadListener
        // passes the same onFinish that its failure paths run.
        onFinish.invoke();
    }
}
