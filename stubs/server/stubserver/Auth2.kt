// Stand-in for NetEase's liveness verdict as the app's server gets it (J51, J52): the detector's token
// (see the AliveDetector stand-in) is Base64 of "<business id>|<1 passed, 0 failed>|<random id>"; a
// passed token, once, is admitted for the ID and real-person checks of Auth.kt. A check that passes
// sends the user the new status packet 1004.
package stubserver

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

private val seenAliveTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

/** NetEase's verdict on [token]: passed, and not handed in before. */
private fun alivePassed(token: String): Boolean {
    val text = runCatching { String(Base64.getDecoder().decode(token)) }.getOrDefault("")
    val parts = text.split('|')
    return parts.size == 3 && parts[1] == "1" && seenAliveTokens.add(token)
}

internal fun StubServer.installAuth2() {
    for (path in listOf("/api/v1/Auth/IDCardAuth", "/api/v1/Auth/IDCardVerify",
            "/api/v1/Auth/RealPeopleAuth", "/api/v1/Auth/RealPeopleVerify")) {
        val check = routes.getValue(path)
        routes[path] = { req ->
            val token = paramOf(req, "token").orEmpty()
            if (alivePassed(token)) authDesk.aliveTokens.add(token)
            check(req).also { answer ->
                val me = lastAccount()
                if (me != null && answer.getBody()?.clone()?.readUtf8().orEmpty().contains("\"code\":0")) {
                    userSockets[me.id]?.send(authPacket(me.id))
                }
            }
        }
    }
}
