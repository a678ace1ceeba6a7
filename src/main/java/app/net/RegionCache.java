package app.net;

import java.util.LinkedHashMap;

import app.widget.CommonUtils;
import core.CoroutineScope;

public abstract class RegionCache {
    /**
     * Built from HttpClientFactory on first access.
     */
    public static final CoroutineScope defaultZone = CommonUtils.createUnsafeLazy(HttpClientFactory.instance);
    /**
     * Keyed by Region. A repeated zone replaces its value but keeps its first position.
     */
    public static final LinkedHashMap offsets = new LinkedHashMap();
}
