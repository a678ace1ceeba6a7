/*
 * Shared network state: one lazily built OkHttpClient, and the latest offset for each region, kept
 * in insertion order.
 */
package app.net;

import java.util.LinkedHashMap;

import app.widget.CommonUtils;
import kotlin.Lazy;
import okhttp3.OkHttpClient;

public abstract class RegionCache {
    public static final Lazy<OkHttpClient> client = CommonUtils.createUnsafeLazy(HttpClientFactory.Companion.getInstance());
    public static final LinkedHashMap<Region, Long> offsets = new LinkedHashMap<>();
}
