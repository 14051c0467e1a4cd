/*
 * Decodes a badge from a ByteReader: a result int, then three fixed-length strings of 64, 256 and
 * 256. Property initializers run top to bottom, so reordering them changes the read order.
 */
package app.model

import app.buffer2.ByteReader

class Badge(buffer: ByteReader) {

    val ret = buffer.readInt()
    val name = buffer.readString(64)
    val icon = buffer.readString(256)
    val desc = buffer.readString(256)
}
