/*
 * Reads nOrderId, then nRet, from a ByteReader as two ints.
 */
package app.model

import app.buffer2.ByteReader

class OrderResult(buffer: ByteReader) {
	val nOrderId = buffer.readInt()
	val nRet = buffer.readInt()
}
