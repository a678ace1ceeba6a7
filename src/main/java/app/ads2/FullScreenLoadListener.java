/*
 * Loads and then shows a full-screen video ad in the given activity. Load errors and the
 * material-loaded callback are only logged, and the ad is shown only once its video or image is
 * cached. At that point it attaches InterstitialVideoAdListener for playback events and an
 * AdDownloadListener labelled "adCp" for download progress.
 */
package app.ads2;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import app.settings.SettingsFlags;

public final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final Activity activity;

    public FullScreenLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 加载失败 code " + code + "  msg " + msg);
    }

    /**
     * The no-argument cached callback is left empty; the overload that receives the ad does the
     * showing.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 加载成功 广告物料加载完成的回调");
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 加载成功 广告视频/图片加载完成的回调");
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new InterstitialVideoAdListener());
            ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener("adCp"));
        }
    }
}
