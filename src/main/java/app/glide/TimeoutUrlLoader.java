package app.glide;

import com.bumptech.glide.load.data.l_2;

import java.util.ArrayDeque;

import crash.ReferenceConstrainer;
import crash.ReferenceConstrainerAlt;
import crash.TopReferenceConstrainer;
import crash.UrlModel;
import data.stream.TaggedWrapper;
import options.Option;
import options.Options;
import store.CacheMap;

public final class TimeoutUrlLoader implements TopReferenceConstrainer {
    /**
     * Timeout option with a default of 2500, passed to each fetcher.
     */
    public static final Option timeout = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final TaggedWrapper modelCache;

    public TimeoutUrlLoader(TaggedWrapper modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model; buildLoadData casts it to UrlModel.
        return true;
    }

    @Override
    public final ReferenceConstrainerAlt buildLoadData(Object model, int width, int height, Options options) {
        UrlModel glideUrl = (UrlModel) model;
        TaggedWrapper taggedWrapper = modelCache;
        // With a cache, equal URLs collapse to the first instance seen. Without one, each model is
        // used as given.
        if (taggedWrapper != null) {
            ReferenceConstrainer key = ReferenceConstrainer.obtain(glideUrl);
            Object result = ((CacheMap) taggedWrapper.payload).get(key);
            ArrayDeque<ReferenceConstrainer> deque = ReferenceConstrainer.pool;
            synchronized (deque) {
                // The lookup key goes back to the pool right after the get, so it must not be
                // stored.
                deque.offer(key);
            }
            UrlModel cached = (UrlModel) result;
            if (cached == null) {
                // A fresh key is taken for the put because the pooled lookup key may be handed out
                // again.
                ReferenceConstrainer newKey = ReferenceConstrainer.obtain(glideUrl);
                ((CacheMap) taggedWrapper.payload).put(newKey, glideUrl);
            } else {
                glideUrl = cached;
            }
        }

        int timeoutValue = (Integer) options.get(timeout);
        return new ReferenceConstrainerAlt(glideUrl, new l_2(glideUrl, timeoutValue));
    }
}
