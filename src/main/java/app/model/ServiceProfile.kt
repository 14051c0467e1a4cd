/*
 * Parses a profile from a ByteReader. Property initializers run in declaration order, so
 * reordering the fields changes which bytes each one reads.
 */
package app.model

import app.buffer2.ByteReader

class ServiceProfile(buffer: ByteReader) {
    val videoPrice: Double = buffer.readDouble()
    val voicePrice: Double = buffer.readDouble()
    val longitude: Double = buffer.readDouble()
    val latitude: Double = buffer.readDouble()
    val city: String = buffer.readString(32)

    val name: String = buffer.readString(64)
    val head: String = buffer.readString(256)
    val remind: String = buffer.readString(256)
}
