/*
 * Reads a bag ID, then a goods count, as two ints.
 */
package app.model

import app.buffer2.ByteReader

class BagCount(buffer: ByteReader) {
	val bagId = buffer.readInt()
	val goodsNum = buffer.readInt()
}
