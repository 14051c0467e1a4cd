/*
 * Wraps a byte array as a little-endian cursor where every read and skip advances one shared
 * position, so callers must read fields in their stored order.
 */
package app.buffer2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteReader(byteArray: ByteArray) {
    private val byteBuffer: ByteBuffer = ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN)

    fun size() = byteBuffer.array().size

    /**
     * Copies the unread tail into a new reader and leaves this one at its end.
     */
    fun remainingBuffer(): ByteReader {
        val bytes = ByteArray(byteBuffer.remaining())
        byteBuffer.get(bytes)
        return ByteReader(bytes)
    }

    fun skipInt() = skip(4)

    /**
     * Yields 0 without moving when fewer than four bytes remain; readLong and readDouble throw
     * instead.
     */
    fun readInt() = if (byteBuffer.remaining() >= 4) byteBuffer.int else 0

    fun readLong() = byteBuffer.long

    fun readDouble() = byteBuffer.double

    fun skip(i: Int) {
        (byteBuffer as Buffer).position(byteBuffer.position() + i)
    }

    fun readString(length: Int = byteBuffer.remaining()): String {
        val data = ByteArray(length)
        byteBuffer.get(data)
        // The text ends at the first zero byte, or fills the whole field when there is none
        val end = data.indexOf(0.toByte()).let { if (it < 0) length else it }
        return String(data, 0, end, Charsets.UTF_8).trim()
    }

    override fun toString(): String {
        return byteBuffer.toString()
    }
}
