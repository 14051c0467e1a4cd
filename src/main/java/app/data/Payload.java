/*
 * Holds a byte array exactly as given, with no copy or checks.
 */
package app.data;

public final class Payload {
    public final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }
}
