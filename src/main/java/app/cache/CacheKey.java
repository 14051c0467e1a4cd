package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key of a cached entry: it writes its identity into the digest that names the entry. Keys
 * that write the same bytes name the same entry.
 */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
