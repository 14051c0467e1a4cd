/*
 * Reads a gift message from the buffer in declaration order: a 256-length string, two ids, then
 * three ints.
 */
package app.model

import app.buffer2.ByteReader

class GiftMessage2(buffer: ByteReader) {
    val message = buffer.readString(256)
    val fromIdx = buffer.readLong()
    val toIdx = buffer.readLong()
    val giftID = buffer.readInt()
    val giftNum = buffer.readInt()
    val nAck = buffer.readInt()

}
