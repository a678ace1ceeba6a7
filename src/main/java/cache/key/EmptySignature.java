/*
 * Supplies one shared Glide key that writes no bytes into the disk-cache digest, so it leaves any
 * key it is combined with unchanged.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public final static EmptySignature instance;

    @Override // Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    static {
        EmptySignature emptySignature = new EmptySignature();
        instance = emptySignature;
    }
}
