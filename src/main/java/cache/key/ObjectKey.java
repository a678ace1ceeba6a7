/*
 * Wraps any non-null object as a Glide key: equality and hash come from the wrapped object, and
 * the disk-cache digest receives the bytes of its toString text.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    /**
     * A null object is rejected here because every other method dereferences it.
     */
    public ObjectKey(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = obj;
    }

    @Override // Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
