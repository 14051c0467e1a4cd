/*
 * A mutable record with a key, an expiry time and a version; version is fixed at 1 for new entries
 * and copied otherwise.
 */
package app.net;

public final class Entry {
    public String key;
    public long expireAt = Long.MAX_VALUE;
    public final int version;

    public Entry() {
        this.version = 1;
    }

    /**
     * Copies all three fields from the given entry.
     */
    public Entry(Entry entry) {
        this.expireAt = Long.MAX_VALUE;
        this.key = entry.key;
        this.expireAt = entry.expireAt;
        this.version = entry.version;
    }
}
