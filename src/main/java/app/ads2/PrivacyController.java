/*
 * Tells the ad SDK which device data it may use. Every permission check here returns false,
 * refusing phone state, Wi-Fi state, Android ID, location, external writes, audio recording and
 * the alist check.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PrivacyController extends TTCustomController {

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public boolean alist() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    @Override
    public Map userPrivacyConfig() {
        // A new map is built on each call and holds one entry, "mcod" mapped to the string "0".
        Map m = new LinkedHashMap();
        m.put("mcod", "0");
        return m;
    }
}
