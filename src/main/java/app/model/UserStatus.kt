/*
 * Decodes a long user id, then an int status, in that order.
 */
package app.model

import app.buffer2.ByteReader

class UserStatus(buffer: ByteReader) {

    val userId: Long = buffer.readLong()
    val status: Int = buffer.readInt()
}
