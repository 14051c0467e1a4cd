/*
 * A cache key that combines an inner key with an int, so the same inner key can yield separate
 * entries for each value.
 */
package app.key;

import app.cache.CacheKey;
import app.util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CompositeKey implements CacheKey {

    public final int value;
    public final CacheKey key;

    public CompositeKey(int n2, CacheKey cacheKey) {
        this.value = n2;
        this.key = cacheKey;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // The int is added after the inner key's bytes, as 4 big-endian bytes; for example, 1 adds
        // 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public boolean equals(Object object) {
        boolean bl3 = object instanceof CompositeKey;
        boolean bl2 = false;
        if (bl3) {
            CompositeKey other = (CompositeKey)object;
            int n2 = other.value;
            // Both the int and the inner key must match, keeping equality in line with the digest.
            if (this.value == n2 && this.key.equals(other.key)) {
                bl2 = true;
            }
        }
        return bl2;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(this.value, this.key);
    }
}
