/*
 * Turns a GlideUrl model into load data fetched over HTTP with a timeout. buildLoadData first
 * looks the URL up in the optional ModelCache so equal URLs share one instance, then reads the
 * timeout option and passes both to HttpUrlFetcher.
 */
package app.glide;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class TimeoutUrlLoader implements ModelLoader {
    /**
     * When the request Options set no value, the timeout is 2500; Glide's HttpUrlFetcher treats it
     * as milliseconds.
     */
    public static final Option timeout = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache modelCache;

    public TimeoutUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model; buildLoadData casts it to GlideUrl.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        ModelCache cache = modelCache;
        if (cache != null) {
            // Width and height are fixed at 0, so the cache key depends on the URL alone; the
            // first URL seen is stored and later equal ones reuse it.
            GlideUrl cached = (GlideUrl) cache.get(glideUrl, 0, 0);
            if (cached == null) {
                cache.put(glideUrl, 0, 0, glideUrl);
            } else {
                glideUrl = cached;
            }
        }

        int timeoutValue = (Integer) options.get(timeout);
        return new LoadData(glideUrl, new HttpUrlFetcher(glideUrl, timeoutValue));
    }
}
