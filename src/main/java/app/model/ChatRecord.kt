/*
 * Holds one chat record with optional attachments. Status and the two retract flags are vars, so
 * they can change after the record is created.
 */
package app.model

class ChatRecord(
    val id: Int,
    val myname: String,
    val useridx: Long,
    val touidx: Long,
    val type: Int,
    val typeName: String? = null,
    val describe: String? = null,
    var status: Int,
    val operator: String? = null,
    val remarks: String? = null,
    val uptime: String,
    var userRetract: Int,
    var toUserRetract: Int,
    val files: List<ChatAttachment>? = null
) {
    /**
     * Returns touidx when the session user sent the record, otherwise the sender's useridx.
     */
    fun otherId(): Long {
        return if (useridx == UserSession.id) touidx else useridx
    }

    class ChatAttachment(
        val id: Int,
        val rid: Int,
        val url: String
    )
}
