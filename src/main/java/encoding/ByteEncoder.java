package encoding;

/** Bytes as hexadecimal text, for toString output. */
public final class ByteEncoder {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteEncoder() {
    }

    /**
     * The bytes as upper-case hex; with [group] above 0 a space follows every [group] bytes
     * (between groups only), with 0 the digits run on.
     */
    public static String encode(int group, byte[] data) {
        StringBuilder out = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (group > 0 && i > 0 && i % group == 0) {
                out.append(' ');
            }
            out.append(DIGITS[(data[i] >> 4) & 0xF]).append(DIGITS[data[i] & 0xF]);
        }
        return out.toString();
    }
}
