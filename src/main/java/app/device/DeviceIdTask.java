/*
 * Polls the configured device id provider until it returns an id that is neither empty nor "0",
 * then saves that id to shared preferences under "device_id". Each failed check reposts this same
 * task on the handler 15 seconds later, with no retry limit.
 */
package app.device;

import android.os.Handler;
import android.text.TextUtils;

import app.sdk.AppGlobals;
import app.sdk.DeviceIdProvider;

public final class DeviceIdTask implements Runnable {
    public final Handler handler;

    public DeviceIdTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        DeviceIdProvider deviceIdProvider = (DeviceIdProvider) AppGlobals.config.deviceIdProvider;
        String deviceId = deviceIdProvider.getDeviceId();
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            // no usable id yet, try again later
            handler.postDelayed(this, 15000);
            return;
        }
        AppGlobals.getAppStore().sharedPrefs.edit().putString("device_id", deviceId).apply();
        // the message is built but never used
        "[DeviceIdTask] did is ".concat(String.valueOf(deviceId));
    }
}
