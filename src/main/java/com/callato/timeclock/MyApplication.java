/*
 * Runs process start-up: it resets a flavor-dependent flag, records the application instance, and
 * resolves the distribution channel from manifest meta-data. It then publishes the channel and the
 * application through CommonUtils, creates the shared-preference stores and starts crash logging.
 * The static fields give other code process-wide access to the instance and to a background
 * coroutine scope.
 */
package com.callato.timeclock;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.compose.runtime.internal.StabilityInferred;

import app.sdk.Logger;
import app.widget.CommonUtils;

import app.telemetry.ClockSettings;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.settings.SettingsFlags;

import channel.ChannelInfo;

import app.prefs.AppConfig;
import app.prefs.LocationStore;
import app.prefs.SpTool;

@StabilityInferred(parameters = 0)
public final class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * Built on Dispatchers.Default and held statically, so it lasts for the whole process; nothing
     * here cancels it.
     */
    public static final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @Override
    public void onCreate() {
        super.onCreate();
        // Clear the flag that belongs to the configured type
        switch (AppConfig.flavor.type) {
            // Type 11 turns off SettingsFlags, and every other type clears AppConfig.flag instead,
            // so exactly one of the two is reset.
            case 11:
                SettingsFlags.enabled = false;
                break;
            default:
                AppConfig.flag = false;
                break;
        }
        MyApplication.instance = this;
        String channel = null;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A NameNotFoundException or an absent CHANNEL key leaves channel null, so ChannelInfo is
        // built with "default".
        if (channel == null) channel = "default";
        ChannelInfo info = new ChannelInfo(channel);
        CommonUtils.application = this;
        CommonUtils.info = info;
        ClockSettings.instance = new SpTool(this, "GeneralSpTool");
        // The store LocationStore reads the clock skin and location from.
        LocationStore.prefs = new SpTool(this,"Login_z");
        // Crash capture and upload; the reports carry the device's id.
        Logger.INSTANCE.init(this, () -> Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), true, false, false);
    }
}
