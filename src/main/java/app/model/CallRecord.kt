/*
 * Holds one call log row; direction and the other party come from comparing the ids with
 * UserSession.id.
 */
package app.model

class CallRecord(
    val myname: String,
    val smallpic: String,
    val fromidx: Long,
    val toidx: Long,
    val type: Int,
    val status: Int,
    val callTime: Long,
    val addtime: String
) {
    fun callSuccess() = status == 1
    fun fromMe() = fromidx == UserSession.id
    fun otherId() = if (fromidx == UserSession.id) toidx else fromidx
}
