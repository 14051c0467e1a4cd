// Stand-in for the app's servers, push and web part: the vendor push token each user registers
// (packet 1023 after a fresh login) and the in-app web pages (/h5/...), which take the app's
// token parameter (Base64 of "userId.webToken") and show a page only to the user it names.
package stubserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.Base64
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A push token as packet 1023 carries it: vendor (brand), the app's push package name and the token. */
data class PushToken(val brand: String, val pushPackage: String, val token: String)

/** What the push and web part of one stand-in server keeps. */
class PushState {
    /** The push token last registered by each user. */
    val pushTokens = ConcurrentHashMap<Long, PushToken>()
    /** Each web page served, as path and the user whose token opened it. */
    val pageViews = CopyOnWriteArrayList<Pair<String, Long>>()
    /** The app's newer package, served at /download/app.apk (the update's download address). */
    @Volatile var apk: ByteArray = ByteArray(64 * 1024) { (it % 251).toByte() }
}

private val states = Collections.synchronizedMap(WeakHashMap<StubServer, PushState>())

val StubServer.push: PushState get() = states.getOrPut(this) { PushState() }

internal fun StubServer.installPush() {
    packets[1023] = { listener, _, frame ->
        val brand = frame.fixedString(32)
        val pushPackage = frame.fixedString(128)
        val token = frame.fixedString(256)
        if (listener.userId != 0L) push.pushTokens[listener.userId] = PushToken(brand, pushPackage, token)
    }
    // The recharge page offers the VIP page; its link goes through the app's bridge (jump JSON).
    routes["/h5/recharge"] = { req ->
        webPage(req, "Recharge", "{\"class\":\"$httpUrl/h5/vip\"}")
    }
    routes["/h5/vip"] = { req -> webPage(req, "VIP", null) }
    // The video-call rules (config videoSpecialRule), shown in the web page dialog; it links to the VIP page.
    routes["/h5/videoRule"] = { req -> webPage(req, "Video call rules", "{\"class\":\"$httpUrl/h5/vip\"}") }
    routes["/download/app.apk"] = {
        MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
            .setBody(okio.Buffer().write(push.apk))
    }
}

/** The user named by the page's token parameter, when the token is the one that user's login got. */
private fun StubServer.pageUser(req: RecordedRequest): Long? {
    val token = req.requestUrl?.queryParameter("token") ?: return null
    val text = runCatching { String(Base64.getDecoder().decode(token), Charsets.UTF_8) }.getOrNull() ?: return null
    val id = text.substringBefore('.').toLongOrNull() ?: return null
    val account = accounts[id] ?: return null
    return id.takeIf { account.token.isNotEmpty() && text.substringAfter('.') == account.token }
}

private fun StubServer.webPage(req: RecordedRequest, title: String, route: String?): MockResponse {
    val user = pageUser(req)
        ?: return MockResponse().setResponseCode(401).setBody("<html><body>Please sign in again</body></html>")
    push.pageViews.add(req.requestUrl!!.encodedPath to user)
    val link = route?.let {
        val quoted = it.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "&quot;")
        "<button onclick=\"android.clientRoute('$quoted')\">Open</button>"
    } ?: ""
    return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><head><title>$title</title></head><body><h1>$title</h1>$link</body></html>")
}
