/*
 * A singleton cache key that adds nothing to the digest, for use where a signature is required but
 * has no content.
 */
package app.key;

import app.cache.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {

    /**
     * The class does not override equals, so instances compare by identity; sharing INSTANCE keeps
     * them all equal.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
