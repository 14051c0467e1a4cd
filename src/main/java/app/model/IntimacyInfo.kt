/*
 * Decodes a long user id followed by a double intimacy value, in that order.
 */
package app.model

import app.buffer2.ByteReader

/**
 * 亲密度
 */
class IntimacyInfo(buffer: ByteReader) {

    val userId = buffer.readLong()
    val intimacy = buffer.readDouble() // 亲密度
}
