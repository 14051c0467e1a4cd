/*
 * Holds an iv byte array and a list of key/value pairs, and works out an encoded size from them.
 * Each pair is stored in the narrowest key and value field types chosen by create(). Pair bases
 * equality, hashing and printing on clear() as the key and getValue() as the value. Entry builds
 * its own equality and hash from the iv contents and the pairs in order.
 */
package pairs;

import encoding.ByteEncoder;

import java.util.Arrays;

public final class Entry {
    /**
     * Starts empty. Its bytes count one for one in encodedLength and are compared by content in
     * equals.
     */
    public byte[] iv = new byte[0];

    /**
     * null and an empty array both add nothing to encodedLength, but equals and hashCode tell them
     * apart (hash part 0 versus 1).
     */
    public PairValue[] pairs = null;

    // Size of the iv, plus 2 bytes and 6 bytes per pair when there are any pairs.
    public int encodedLength() {
        // Example: a 12-byte iv with 3 pairs gives 12 + 2 + 3 * 6 = 32, and the same iv with null
        // pairs gives 12. The 6 bytes per pair do not depend on which Pair class is used.
        int sum = iv.length;
        if (pairs != null && pairs.length > 0) {
            sum += 2;
            sum += pairs.length * 6;
        }
        return sum;
    }

    public interface PairValue {
        long getValue();

        /**
         * Each Pair class here returns its key from this method, and Pair's equals, hashCode and
         * toString use it as the key.
         */
        int clear();
    }

    // Picks the narrowest field types that can hold the key and the value.
    public static Pair create(int key, long value) {
        // Only upper bounds are compared. For example, key 200 with value 40000 fails key <= 127
        // and passes key <= 32767; the value then fails <= 32767 and passes <= Integer.MAX_VALUE,
        // giving ShortIntPair.
        if (key <= Byte.MAX_VALUE) {
            if (value <= Byte.MAX_VALUE) {
                return new BytePair(key, value);
            } else if (value <= Short.MAX_VALUE) {
                return new ByteShortPair(key, value);
            } else if (value <= Integer.MAX_VALUE) {
                return new ByteIntPair(key, value);
            } else {
                return new ByteLongPair(key, value);
            }
        } else if (key <= Short.MAX_VALUE) {
            if (value <= Byte.MAX_VALUE) {
                return new ShortBytePair(key, value);
            } else if (value <= Short.MAX_VALUE) {
                return new ShortPair(key, value);
            } else if (value <= Integer.MAX_VALUE) {
                return new ShortIntPair(key, value);
            } else {
                return new ShortLongPair(key, value);
            }
        } else {
            if (value <= Byte.MAX_VALUE) {
                return new IntBytePair(key, value);
            } else if (value <= Short.MAX_VALUE) {
                return new IntShortPair(key, value);
            } else if (value <= Integer.MAX_VALUE) {
                return new IntPair(key, value);
            } else {
                return new IntLongPair(key, value);
            }
        }
    }

    /**
     * Chosen by create() when the key exceeds Short.MAX_VALUE and the value fits in an int.
     * getValue widens the stored int back to long with its sign kept.
     */
    public static final class IntPair extends Pair {
        public final int key;
        public final int value;

        public IntPair(int key, long value) {
            this.key = key;
            // The narrowing cast is exact only for values that create() routes to this class; a
            // larger value passed to the constructor directly keeps only its low 32 bits.
            this.value = (int) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class IntShortPair extends Pair {
        public final int key;
        public final short value;

        public IntShortPair(int key, long value) {
            this.key = key;
            this.value = (short) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class IntBytePair extends Pair {
        public final int key;
        public final byte value;

        public IntBytePair(int key, long value) {
            this.key = key;
            this.value = (byte) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class IntLongPair extends Pair {
        public final int key;
        public final long value;

        public IntLongPair(int key, long value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ShortPair extends Pair {
        public final short key;
        public final short value;

        public ShortPair(int key, long value) {
            this.key = (short) key;
            this.value = (short) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ShortIntPair extends Pair {
        public final short key;
        public final int value;

        public ShortIntPair(int key, long value) {
            this.key = (short) key;
            this.value = (int) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ShortBytePair extends Pair {
        public final short key;
        public final byte value;

        public ShortBytePair(int key, long value) {
            this.key = (short) key;
            this.value = (byte) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ShortLongPair extends Pair {
        public final short key;
        public final long value;

        public ShortLongPair(int key, long value) {
            this.key = (short) key;
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ByteIntPair extends Pair {
        public final byte key;
        public final int value;

        public ByteIntPair(int key, long value) {
            this.key = (byte) key;
            this.value = (int) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ByteShortPair extends Pair {
        public final byte key;
        public final short value;

        public ByteShortPair(int key, long value) {
            this.key = (byte) key;
            this.value = (short) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    /**
     * Chosen when both key and value are at most Byte.MAX_VALUE, so each is held in a single byte.
     */
    public static final class BytePair extends Pair {
        public final byte key;
        public final byte value;

        public BytePair(int key, long value) {
            this.key = (byte) key;
            this.value = (byte) value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static final class ByteLongPair extends Pair {
        public final byte key;
        public final long value;

        public ByteLongPair(int key, long value) {
            this.key = (byte) key;
            this.value = value;
        }

        @Override
        public long getValue() {
            return value;
        }

        @Override
        public int clear() {
            return key;
        }
    }

    public static abstract class Pair implements PairValue {
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // Requires the same concrete class, so BytePair(1, 1) and ShortPair(1, 1) are unequal
            // even though clear() and getValue() agree.
            if (o == null || getClass() != o.getClass()) return false;

            PairValue pairValue = (PairValue) o;
            if (clear() != pairValue.clear()) return false;
            return getValue() == pairValue.getValue();
        }

        @Override
        public final int hashCode() {
            long value = getValue();
            // Folds the long value the way Long.hashCode does, then adds it to 31 times the key.
            // For example, value 1L << 32 folds to 1.
            return 31 * clear() + (int) (value ^ (value >>> 32));
        }

        @Override
        public final String toString() {
            // Prints the key and then the value, e.g. P(3|42).
            return "P(" + clear() + "|" + getValue() + ")";
        }
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || Entry.class != other.getClass()) return false;

        Entry entry = (Entry) other;

        // iv is compared byte by byte. pairs are compared element by element with Pair.equals, so
        // the same pairs in a different order are unequal.
        if (!Arrays.equals(iv, entry.iv)) return false;
        if (!(pairs == null ? entry.pairs == null : Arrays.equals(pairs, entry.pairs)))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal entries get equal hashes.
        int result = (iv != null ? Arrays.hashCode(iv) : 0);
        result = 31 * result + (pairs != null ? Arrays.hashCode(pairs) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Entry{" + "iv=" + ByteEncoder.encode(0, iv) + ", pairs=" + Arrays.toString(pairs) + '}';
    }
}
