/*
 * Reads one long from the buffer on construction as the peer ID.
 */
package app.model

import app.buffer2.ByteReader

/**
 * 私聊对象的ID
 */
class PeerId constructor(buffer: ByteReader) {
    val otherId = buffer.readLong()
}
