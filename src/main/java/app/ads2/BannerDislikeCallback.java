/*
 * Hides a banner once the dislike flow reaches any of its three callbacks. Each one logs a close
 * message, empties the container and sets it to GONE so it no longer takes layout space. Only
 * onShow also resets the ad's dislike dialog, using the container's context as the Activity.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import app.settings.SettingsFlags;

public final class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TTNativeExpressAd ad;
    public final ViewGroup container;

    public BannerDislikeCallback(TTNativeExpressAd ad, ViewGroup container) {
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void onShow() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 关闭");
        // Requires the container to have been created with an Activity context, or this cast
        // throws ClassCastException.
        Activity ctx = (Activity) container.getContext();
        ad.getDislikeDialog(ctx).resetDislikeStatus();
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 关闭");
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 关闭");
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
