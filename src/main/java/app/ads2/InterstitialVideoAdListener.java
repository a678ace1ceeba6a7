/*
 * Logs each playback event of a full-screen video ad under the loader's tag: show, download bar
 * click, close, video completion and skip. No state is kept and no event triggers further work, so
 * closing the ad only produces a log line.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import app.settings.SettingsFlags;

public final class InterstitialVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    @Override
    public void onAdShow() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 显示");
    }

    @Override
    public void onAdVideoBarClick() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 广告的下载bar点击回调");
    }

    @Override
    public void onAdClose() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 关闭");
    }

    @Override
    public void onVideoComplete() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 视频播放完毕的回调");
    }

    @Override
    public void onSkippedVideo() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "showCp 跳过视频播放");
    }
}
