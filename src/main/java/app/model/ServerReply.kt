/*
 * Builds a reply code and message from a buffer; the message, localId and peerIdx come from JSON
 * fields.
 */
package app.model

import app.buffer2.ByteReader
import org.json.JSONObject

class ServerReply(
    val code: Int,
    val message: String,
    val localId: Long = 0L,
    val peerIdx: Long = 0L
) {
    companion object {
        // Reads the code, then a length-prefixed JSON payload
        fun init(buffer: ByteReader): ServerReply {
            val code = buffer.readInt()
            // The inner readInt supplies the length that readString uses.
            val json = buffer.readString(buffer.readInt())
            val jsonObject = JSONObject(json)
            // When a key is absent, optString gives an empty string and optLong gives 0.
            val content = jsonObject.optString("content")
            val localId = jsonObject.optLong("localId")
            val peerIdx = jsonObject.optLong("peerIdx")
            return ServerReply(code, content, localId, peerIdx)
        }
    }
}
