/*
 * Receives the ad SDK's init result: success sets AdSdkState.initialized to true, while failure
 * only logs the code and message and leaves the flag as it was.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import app.settings.SettingsFlags;

public final class SdkInitCallback implements TTAdSdk.Callback {
    @Override
    public void success() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "初始化SDK成功");
        AdSdkState.initialized = true;
    }

    @Override
    public void fail(int code, String msg) {
        com.bumptech.glide.d.t(msg, "msg");
        SettingsFlags.provider.log(">>>PangolinAdTool", "初始化SDK失败 code " + code + " msg " + msg);
    }
}
