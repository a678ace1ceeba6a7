package app.prefs;

import app.settings.FlagLogger;

public abstract class AppConfig {
    public static final FlagLogger debugLog = new FlagLogger("AppConfig", () -> AppConfig.flag);
    public static boolean initialized;
    /**
     * Build flavor; MyApplication clears the log flag that does not belong to its type.
     */
    public static final Flavor flavor = new Flavor(0);
    public static boolean flag = true;

    public static final class Flavor {
        public final int type;

        Flavor(int type) {
            this.type = type;
        }
    }
}
