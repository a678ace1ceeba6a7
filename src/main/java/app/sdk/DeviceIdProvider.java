package app.sdk;

import java.util.List;
import java.util.Map;

/**
 * Supplies the device id and the optional report parameters that the app hands to Logger.init.
 */
public interface DeviceIdProvider {
    String getDeviceId();

    /**
     * Implementations override only what they have; getDeviceId alone is required.
     */
    default Map getPluginInfo() {
        return null;
    }

    default List getPatchInfo() {
        return null;
    }

    default String getSessionId() {
        return null;
    }
}
