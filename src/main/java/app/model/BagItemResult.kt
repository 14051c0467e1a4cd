/*
 * Reads eight ints from a ByteReader in declaration order; isUse and isSend stay as raw ints.
 */
package app.model

import app.buffer2.ByteReader

class BagItemResult(buffer: ByteReader) {
	val bagId = buffer.readInt()
	val expiryDay = buffer.readInt()
	val goodsNum = buffer.readInt()
	val isUse = buffer.readInt()
	val configId = buffer.readInt()
	val goodsId = buffer.readInt()
	val sourceId = buffer.readInt()
	val isSend = buffer.readInt()
}
