/*
 * Handles render and interaction events for an express banner ad. Clicks, shows and render
 * failures are only logged, while a successful render swaps the rendered view into the given
 * container and makes it visible.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import app.settings.SettingsFlags;

public final class BannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ViewGroup container;

    public BannerAdListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int type) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 广告被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 广告展示");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 渲染失败 code" + code + " msg:" + msg + " ");
    }

    @Override
    public void onRenderSuccess(View view, float width, float h) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 渲染成功");
        // A null view leaves the container untouched, so whatever it showed or hid before stays as
        // it was.
        if (view != null) {
            // Clearing first keeps the new banner as the container's only child.
            container.removeAllViews();
            container.addView(view);
            container.setVisibility(View.VISIBLE);
        }
    }
}
