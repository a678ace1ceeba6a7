package app.prefs;

import app.common.FloatWindowModelProvider;

public abstract class AppConfig {
    public static final FloatWindowModelProvider sizeLimit = new FloatWindowModelProvider(15, 0);
    public static boolean initialized;
}
