/*
 * Reads a single int countdown value from the buffer on construction.
 */
package app.model

import app.buffer2.ByteReader

class Countdown(buffer: ByteReader) {
    val countdown = buffer.readInt()
}
