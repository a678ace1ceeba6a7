package app.sdk;

import java.util.Map;

/**
 * Gives the custom entries that ClockSettings.attachCustomData copies into a report header.
 */
public interface CustomHeaderSource {
    /**
     * Raw Map: nothing here fixes its key or value types.
     */
    Map getCustomHeader();
}
