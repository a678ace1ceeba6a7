/*
 * Turns each download and install callback from the ad SDK into one log line under the
 * "adDownload" tag, prefixed with the ad name so entries from different placements can be told
 * apart. It keeps no other state and never uses the byte counts, file names or app names it
 * receives.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import app.settings.SettingsFlags;

public final class AdDownloadListener implements TTAppDownloadListener {
    /**
     * Label put before every log message; FullScreenLoadListener passes "adCp" and
     * SplashLoadListener passes "Splash".
     */
    public final String adName;

    public AdDownloadListener(String adName) {
        this.adName = adName;
    }

    @Override
    public void onIdle() {
        SettingsFlags.provider.log("adDownload", this.adName + " Idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        SettingsFlags.provider.log("adDownload", this.adName + " 下载中，点击暂停");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        SettingsFlags.provider.log("adDownload", this.adName + " 下载暂停，点击继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        SettingsFlags.provider.log("adDownload", this.adName + " 下载失败，点击重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        SettingsFlags.provider.log("adDownload", this.adName + " 点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        SettingsFlags.provider.log("adDownload", this.adName + " 安装完成，点击图片打开");
    }
}
