package cache.key;

import load.CacheKey;

import java.security.MessageDigest;

/**
 * Key that writes no bytes into a digest, so it adds nothing to any combined cache key.
 */
public final class EmptySignature implements CacheKey {
    public final static EmptySignature instance;

    /**
     * Updating with nothing leaves the digest state as it was.
     */
    @Override // load.CacheKey
    public final void updateDigest(MessageDigest messageDigest) {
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
