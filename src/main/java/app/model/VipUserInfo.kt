/*
 * Immutable user summary in which originalPrice is the only nullable field.
 */
package app.model

class VipUserInfo(
	val useridx: Long,
	val vipLevel: Int,
	val myname: String,
	val smallpic: String,
	val onlineStatus: Int,
	val hotDegree: Int,
	val price: Float,
	val originalPrice: Float?
)
