package app.sdk;

import android.content.Context;

import java.util.HashMap;

import app.prefs.SpTool;
import params.RequestParams;

/**
 * State of the crash SDK, set by Logger.init.
 */
public final class AppGlobals {
    public static Context context;
    public static long startTime;
    public static RequestParams config;
    public static HeaderHolder customHeaderHolder;
    public static final Extras extras = new Extras();
    private static SpTool appStore;

    public static DeviceIdProvider getDeviceIdProvider() {
        // config must have been set by Logger.init; a deviceIdProvider of another type throws
        // ClassCastException.
        return (DeviceIdProvider) config.deviceIdProvider;
    }

    /**
     * The SDK's own preferences ("npth"), where the device id is kept.
     */
    public static synchronized SpTool getAppStore() {
        // Synchronized so two threads cannot create two SpTool instances; context must already be
        // set.
        if (appStore == null) {
            appStore = new SpTool(context, "npth");
        }
        return appStore;
    }

    /**
     * A custom header map loaded once from its source.
     */
    public static final class HeaderHolder {
        public Object source;
        public Object value;
    }

    /**
     * Report filters and custom entries per crash type.
     */
    public static final class Extras {
        public final HashMap filters = new HashMap();
        public final HashMap customData = new HashMap();
    }
}
