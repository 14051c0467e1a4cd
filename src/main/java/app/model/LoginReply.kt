package app.model

import app.buffer2.ByteReader

class LoginReply(buffer: ByteReader) {
    /**
     * Properties are read in declaration order, so this order must match the byte layout.
     */
    val code: Int = buffer.readInt()
    val userIdx: Long = buffer.readLong()
    val webToken: String = buffer.readString(33)
    val content: String = buffer.readString(256)

    /** The server's message (the same as [content]). */
    val message: String get() = content
}
