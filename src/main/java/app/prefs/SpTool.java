/*
 * Thin wrapper over one SharedPreferences file, either a named file or UserSp for the application.
 * The no-argument constructor leaves sharedPrefs null until a caller assigns it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.sdk.AppGlobals;
import app.sdk.DeviceIdProvider;

import com.bumptech.glide.d;
import com.callato.timeclock.MyApplication;

public final class SpTool {
    public SharedPreferences sharedPrefs;

    public void saveString(String key, String value) {
        d.t(value, "value");
        // apply writes asynchronously, so the value is visible in memory at once but may not be on
        // disk yet.
        sharedPrefs.edit().putString(key, value).apply();
    }

    public String getDeviceId() {
        String deviceId = ((DeviceIdProvider) AppGlobals.config.deviceIdProvider).getDeviceId();
        // The provider's device id wins unless it is empty or 0; then the stored device_id is
        // used, which itself defaults to 0.
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            return deviceId;
        }
        return sharedPrefs.getString("device_id", "0");
    }

    public SpTool(Context context, String str) {
        d.t(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        d.s(sharedPreferences, "getSharedPreferences(...)");
        sharedPrefs = sharedPreferences;
    }

    public SpTool(MyApplication myApplication) {
        SharedPreferences sharedPreferences = myApplication.getSharedPreferences("UserSp", 0);
        d.s(sharedPreferences, "getSharedPreferences(...)");
        sharedPrefs = sharedPreferences;
    }

    public SpTool() {
    }
}
