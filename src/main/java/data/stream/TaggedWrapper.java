/*
 * Bundles several Glide roles and small helpers in one class: kind, fixed at construction, steers
 * the methods that branch on it, and payload holds what each role works on. Methods cast payload
 * to the type they need, so each must run on an instance built with that payload, such as a marked
 * buffered stream for rewinding or an array pool for encoding.
 */
package data.stream;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.pool.FactoryPools;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.glide.TimeoutUrlLoader;

import org.json.JSONObject;

import app.sdk.AppGlobals;

public final class TaggedWrapper implements DataRewinder, FactoryPools.Factory, ModelLoaderFactory, Encoder {
    public static volatile TaggedWrapper instance;
    public final int kind; // selects which role this instance plays; set by the constructor
    public final Object payload;

    public TaggedWrapper(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Accepts only strings that start with data:image and whose text before the first comma ends
     * with ;base64, then Base64-decodes everything after that comma; e.g.
     * data:image/png;base64,<data> passes, while data:image/png,<data> fails the third check.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] decode = Base64.decode(str.substring(indexOf + 1), 0);
        return new ByteArrayInputStream(decode);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Kind 9 gets a Uri loader over the registered GlideUrl loader, and any other kind gets a
        // TimeoutUrlLoader over the model cache of the kind-10 wrapper in payload.
        switch (kind) {
            case 9:
                return new UrlUriLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
            default:
                return new TimeoutUrlLoader((ModelCache) ((TaggedWrapper) payload).payload);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void cleanup() {
        // Kind 2 has nothing to release; other kinds must hold the buffered stream, whose pooled
        // buffer is handed back.
        switch (kind) {
            case 2:
                return;
            default:
                ((RecyclableBufferedInputStream) payload).release();
                return;
        }
    }

    @Override
    public final Object create() {
        // Pool factory: each call returns a new SHA-256 digest, and the checked lookup failure is
        // rethrown unchecked because create declares none.
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object rewindAndGet() {
        // Kind 2 returns payload as is; other kinds reset the stream to its mark so the next
        // reader starts again from the first byte, and a failed reset is rethrown unchecked.
        switch (kind) {
            case 2:
                return payload;
            default:
                try {
                    ((RecyclableBufferedInputStream) payload).reset();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return (RecyclableBufferedInputStream) payload;
        }
    }

    public final void add(Object obj) {
        ((ArrayList) payload).add(obj);
    }

    /**
     * Appends each element of an array, Collection, Iterable or Iterator in order; null adds
     * nothing and any other type throws.
     */
    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] elements = (Object[]) obj;
            // Example: two elements added to a list of size 3 grow its capacity to 5 once before
            // copying; an empty array adds nothing.
            if (elements.length > 0) {
                ((ArrayList) payload).ensureCapacity(((ArrayList) payload).size() + elements.length);
                Collections.addAll((ArrayList) payload, (Object[]) obj);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            ((ArrayList) payload).addAll((Collection) obj);
            return;
        }
        if (!(obj instanceof Iterable)) {
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
            }
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                ((ArrayList) payload).add(it.next());
            }
            return;
        }
        for (Object element : (Iterable) obj) {
            ((ArrayList) payload).add(element);
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // Copies the stream into the file through a 64 KiB array taken from the pool and returns
        // true only if every read, write and the close succeed; an IOException is logged when
        // debug logging is on and yields false. The input stream stays open.
        Object pool = this.payload;
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((LruArrayPool) ((ArrayPool) pool)).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The file is closed on failure too, and the buffer always goes back to the pool.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((LruArrayPool) ((ArrayPool) pool)).put(buffer);
        }
        return success;
    }

    public final void printLine(Object obj) {
        ((PrintWriter) payload).println(obj);
    }

    /**
     * Payload must be a JSONObject; an exception from put, such as for a non-finite number, is
     * caught and the entry is not stored.
     */
    public final void putJson(String str, Object obj) {
        try {
            ((JSONObject) payload).put(str, obj);
        } catch (Exception e) {
            Context context = AppGlobals.context;
        }
    }

    /**
     * Kind 15 list helper; the argument is only the initial capacity, so the list starts empty.
     */
    public TaggedWrapper(int i) {
        this.kind = 15;
        this.payload = new ArrayList(i);
    }

    /**
     * Kind 3 rewinder: marks the stream's start with a 5 MiB (5242880-byte) limit, so rewindAndGet
     * can return to it while no more than that has been read.
     */
    public TaggedWrapper(InputStream inputStream, ArrayPool pool) {
        this.kind = 3;
        this.payload = new RecyclableBufferedInputStream(inputStream, pool);
        ((RecyclableBufferedInputStream) this.payload).mark(5242880);
    }

    public TaggedWrapper(Context context) {
        this.kind = 0;
        this.payload = new StreamWorker(context);
    }

    /**
     * Kind 10 holds a model cache of 500 entries, which build on another kind unwraps from its
     * payload.
     */
    public TaggedWrapper() {
        this.kind = 10;
        this.payload = new ModelCache(500);
    }

    /**
     * Kind 14 gets an empty JSONObject, kind 12 a nested kind-10 wrapper for build to unwrap, and
     * any other kind a kind-8 wrapper whose payload points back at this instance.
     */
    public TaggedWrapper(int i, int extra) {
        this.kind = i;
        switch (i) {
            case 14:
                this.payload = new JSONObject();
                return;
            case 12:
                this.payload = new TaggedWrapper();
                return;
            default:
                this.payload = new TaggedWrapper(this, 8);
                return;
        }
    }
}
