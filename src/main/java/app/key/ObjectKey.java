/*
 * A cache key wrapping any non-null object. Equality and hash come from the wrapped object, and
 * the digest comes from its toString text.
 */
package app.key;

import com.bumptech.glide.util.Preconditions;

import app.cache.CacheKey;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        // A null object is rejected here, so the methods below can dereference it without checks.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on toString, encoded with the charset the cache interface
        // defines.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ObjectKey) {
            object = (ObjectKey)object;
            return this.object.equals(((ObjectKey)object).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
