package app.socket

import java.nio.ByteBuffer

/**
 * Writes [value] as a fixed-width field of [length] bytes: its UTF-8 bytes (cut at [length]),
 * then zeros up to [length].
 */
fun ByteBuffer.putFixedString(value: String?, length: Int): ByteBuffer {
    val bytes = (value ?: "").toByteArray(Charsets.UTF_8)
    val count = minOf(bytes.size, length)
    put(bytes, 0, count)
    for (i in count until length) put(0.toByte())
    return this
}

/** Posted on the bus after a batch of offline messages (packet 320003) was stored. */
object OfflineMessagesEvent
