/*
 * Holds five required integer counts, such as location and giftWall.
 */
package app.model

class ProfileTagCounts(
	val location: Int,
	val giftWall: Int,
	val charmLevel: Int,
	val recommend: Int,
	val mate: Int
)
