/*
 * Holds a compact user summary: id, picture, name and VIP level.
 */
package app.model

class UserCard2(
    val useridx: Long,
    val smallpic: String,
    val myname: String,
    val vipLevel: Int
)
