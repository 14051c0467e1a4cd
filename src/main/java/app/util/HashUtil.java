package app.util;

/** Hash codes of combined values, in the 31-multiplier style of java.util.Objects.hash. */
public final class HashUtil {
    private HashUtil() {
    }

    /** The hash of an int followed by an object (null hashes as 0). */
    public static int hash(int value, Object object) {
        return 31 * (31 * 17 + value) + (object == null ? 0 : object.hashCode());
    }
}
