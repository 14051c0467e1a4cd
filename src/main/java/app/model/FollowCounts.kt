/*
 * Reads the mutual-follow, fan and follow counts as three ints, in order.
 */
package app.model

import app.buffer2.ByteReader

class FollowCounts(buffer: ByteReader) {
	val eachFollow = buffer.readInt()//互相关注数量
	val fans = buffer.readInt()//粉丝数量
	val follow = buffer.readInt()//关注数量
}
