package app.chat

import android.util.Base64
import app.model.UserSession

/** The token the app adds to its web pages and signed requests. */
object RequestSigner {
    /** The device's OAID once the OAID service answered (empty before). */
    @JvmStatic
    @Volatile
    var oaid: String = ""

    /** Base64 (no line breaks) of "userId.webToken", as the server's Authorization expects. */
    @JvmStatic
    fun buildSignature(): String {
        val text = "${UserSession.id}.${UserSession.webToken ?: ""}"
        return String(Base64.encode(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
    }
}
