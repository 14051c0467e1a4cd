// Stand-in for the app's servers, which can't be had here: its HTTP API (JSON envelopes
// {"code", "msg", "data"} under /api/v1/...) and its WebSocket packet server (the little-endian
// frames of app/socket/SocketClient.kt: a 16-byte header of length, version, 0 and code, then
// fixed-width fields). One MockWebServer on this machine serves both; the app reaches it through
// HttpConfig (system properties app.http.baseUrl and app.socket.url).
// Start it with: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServerKt -Dexec.classpathScope=test
package stubserver

import com.google.gson.Gson
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.IOException
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class StubServer {
    class Account(val id: Long, var password: String, var nickname: String, var gender: Int) {
        var token: String = ""
        var phone = 0L
        val follows = CopyOnWriteArrayList<Long>()
        val blacklist = CopyOnWriteArrayList<Long>()
        val remarks = ConcurrentHashMap<Long, String>()
    }

    /** An app version newer than the installed one, as CheckAppVersion reports it. */
    class AppUpdate(val updateInfo: String, val updateUrl: String, val isForceUpdate: Int = 0) {
        val autoAlert = 1
    }

    private val gson = Gson()
    private val server = MockWebServer()
    val accounts = ConcurrentHashMap<Long, Account>()
    val configs = ConcurrentHashMap<String, String>()
    @Volatile var update: AppUpdate? = null
    /** The customer-service menu: its title and quick replies. */
    @Volatile var serviceMenuTitle = "How can we help?"
    val serviceMenu = CopyOnWriteArrayList<String>()
    /** Every user's quick phrases, and the recommended ones offered to each gender (Phrases.kt). */
    val phrases = CopyOnWriteArrayList<Phrase>()
    val recommendedPhrases = CopyOnWriteArrayList<RecommendedPhrase>()
    /** Status sent by each user with packet 310037 (0 online), and its active state (310015). */
    val onlineStatus = ConcurrentHashMap<Long, Int>()
    val activeState = ConcurrentHashMap<Long, Int>()
    /** Account ids in the order their socket logins succeeded. */
    val logins = CopyOnWriteArrayList<Long>()
    val pings = AtomicInteger()
    internal val sockets = CopyOnWriteArrayList<WebSocket>()
    /** Sockets [dropConnections] broke, each to end at its next frame. */
    private val dropped = CopyOnWriteArrayList<WebSocket>()
    /** Each account's socket, from its last login (the server's pushes to a user go there). */
    internal val userSockets = ConcurrentHashMap<Long, WebSocket>()
    /** The device (model / Android id) of each account's last login. */
    private val userDevices = ConcurrentHashMap<Long, String>()
    /** Each area's HTTP paths and socket packets (files beside this one), added in init. */
    internal val routes = HashMap<String, (RecordedRequest) -> MockResponse>()
    internal val packets = HashMap<Int, (PacketListener, WebSocket, ByteBuffer) -> Unit>()
    /** Run after each successful socket login, with the account id and its socket. */
    internal val loginHooks = CopyOnWriteArrayList<(Long, WebSocket) -> Unit>()

    /** Each user's settings (Settings.kt); the login reply carries their flags and VIP level. */
    internal val userSettings = ConcurrentHashMap<Long, UserSettings>()

    init {
        installSettings()
        installDiscovery()
        installAccosts()
        installProfiles()
        installMoments()
        installReports()
        installLogin()
        installMessages() // before Gifts, which pays gift messages and hands the rest on
        installGifts()
        installAuth()
        installPhrases()
        installCalls()
        installPush()
        installSharing()
    }

    val port: Int get() = server.port
    val httpUrl: String get() = "http://127.0.0.1:$port"
    val socketUrl: String get() = "ws://127.0.0.1"

    fun start(port: Int = 0): StubServer {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    /**
     * Closes the server, which closes the connections still open: each socket's reader ends on its own thread with its
     * connection. (Failed from this thread, a socket lost its frame reader while its thread still read frames: a
     * NullPointerException in RealWebSocket.loopReader.)
     */
    fun shutdown() {
        // A request still being answered may outlast MockWebServer's five-second wait; the port closes anyway.
        try { server.shutdown() } catch (e: IOException) { println("stand-in: ${e.message}") }
    }

    /** Breaks every open socket the way a failing network does: each connection closes at its next frame; the app is to reconnect. */
    fun dropConnections() {
        dropped.addAll(sockets)
        sockets.clear()
    }

    fun addAccount(id: Long, password: String, nickname: String = "User$id", gender: Int = 1) =
        Account(id, password, nickname, gender).also { accounts[id] = it }

    private fun answer(request: RecordedRequest): MockResponse {
        if ("websocket".equals(request.getHeader("Upgrade"), ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(PacketListener())
        }
        return when (request.requestUrl?.encodedPath) {
            "/api/v1/AppConfig/QueryServerPort" -> ok(listOf(mapOf("port" to port.toString())))
            "/api/v1/AppConfig/CheckAppVersion" -> update?.let { ok(it) } ?: fail("100", "already the newest version")
            "/api/v1/AppConfig/QueryList" -> ok(configs.map { (name, data) -> mapOf("name" to name, "data" to data) })
            // What the app loads after a login, for the user whose signed request it is.
            "/api/v1/UserFans/QueryFollow" -> signedIn { req, me -> ok(page(req, me.follows.map(::userCard))) }(request)
            "/api/v1/UserBlacklist/QueryUser" -> signedIn { req, me -> ok(page(req, me.blacklist.map(::userCard))) }(request)
            "/api/v1/useRemarksName/Query" ->
                signedIn { _, me -> ok(me.remarks.map { (id, name) -> mapOf("touidx" to id, "remarksName" to name) }) }(request)
            "/api/v1/CustomerServiceCongfig/QueryMenu" ->
                ok(mapOf("title" to serviceMenuTitle, "list" to serviceMenu.mapIndexed { i, reply -> mapOf("id" to i + 1, "title" to reply, "reply" to reply) }))
            in routes -> routes.getValue(request.requestUrl!!.encodedPath)(request)
            // An uploaded file (saveFile), served back at the URL its upload handed out.
            else -> request.requestUrl!!.pathSegments.takeIf { it.size == 2 && it[0] == "files" }?.let { profileState.files[it[1]] }
                ?.let { MockResponse().setBody(okio.Buffer().write(it)) } ?: fail("404", "no such path: ${request.path}").setResponseCode(404)
        }
    }

    /** A route that answers for the account whose signed request it is (Login.kt's caller); a request naming no known user is refused. */
    internal fun signedIn(answer: (RecordedRequest, Account) -> MockResponse): (RecordedRequest) -> MockResponse =
        { req -> caller(req)?.let { answer(req, it) } ?: fail("401", "not logged in") }

    internal fun userCard(id: Long) = mapOf("useridx" to id, "myname" to (accounts[id]?.nickname ?: "User$id"))

    internal fun page(request: RecordedRequest, list: List<Any>): Map<String, Any> {
        val size = request.requestUrl?.queryParameter("pageSize")?.toIntOrNull() ?: 20
        val index = request.requestUrl?.queryParameter("pageIndex")?.toIntOrNull() ?: 1
        return mapOf("list" to list.drop((index - 1) * size).take(size), "pageIndex" to index, "pageSize" to size,
            "totalCount" to list.size, "totalPage" to (list.size + size - 1) / size)
    }

    internal fun ok(data: Any?) = json(mapOf("code" to 0, "msg" to "ok", "data" to data))

    internal fun fail(code: String, msg: String) = json(mapOf("code" to code, "msg" to msg))

    internal fun json(body: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    internal inner class PacketListener : WebSocketListener() {
        var userId = 0L

        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets.add(webSocket)
        }

        /** The other side closes: the server closes too, which ends the socket (onClosed). */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
            leave(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(webSocket)
            leave(webSocket)
        }

        /** The user of a closed socket is offline, unless a newer login of theirs replaced it. */
        private fun leave(webSocket: WebSocket) {
            if (userSockets.remove(userId, webSocket)) onlineStatus.remove(userId)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Thrown on the socket's reader thread, the error ends its connection (MockWebServer closes it).
            if (dropped.remove(webSocket)) throw IOException("connection dropped")
            val frame = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
            frame.position(12)
            when (frame.int) {
                1000 -> login(webSocket, frame)
                1006 -> pings.incrementAndGet()
                310015 -> activeState[frame.long] = frame.int
                310037 -> onlineStatus[frame.long] = frame.int
                1021 -> { onlineStatus.remove(userId); login.loggedOut.add(userId); webSocket.close(1000, "logged out") }
                in packets -> packets.getValue(frame.getInt(12))(this, webSocket, frame)
            }
        }

        private fun login(webSocket: WebSocket, frame: ByteBuffer) {
            val accountText = frame.fixedString(50)
            val secret = frame.fixedString(34)
            val account = accountText.toLongOrNull()?.let { accounts[it] }
            if (account == null || (secret != account.password && secret != account.token)) {
                webSocket.send(packet(1000, 4 + 8 + 33 + 256) {
                    putInt(1).putLong(0).fixed("", 33).fixed("wrong account or password", 256)
                })
                return
            }
            // Online on another device (its model and Android id differ; the same device's new socket replaces its old one):
            // the reply names the account and its token, so that this device may log the other out.
            frame.int
            val device = frame.fixedString(64) + "/" + frame.fixedString(64)
            val other = userSockets[account.id]
            if (other != null && other !== webSocket && other in sockets && userDevices[account.id] != device) {
                webSocket.send(packet(1000, 4 + 8 + 33 + 256) {
                    putInt(2).putLong(account.id).fixed(account.token, 33).fixed("online on another device", 256)
                })
                return
            }
            // The session token is issued at the account's first login and kept by later ones (the start logs in twice).
            if (account.token.isEmpty()) account.token = UUID.randomUUID().toString().replace("-", "").take(32)
            userId = account.id
            logins.add(account.id)
            userSockets[account.id] = webSocket
            userDevices[account.id] = device
            webSocket.send(packet(1000, 4 + 8 + 33 + 256) {
                putInt(0).putLong(account.id).fixed(account.token, 33).fixed("login ok", 256)
            })
            webSocket.send(packet(1001, 8 + 64 + 200 + 128 + 32 + 4 + 8 + 4 * 7 + 8 * 2 + 33 + 67 + 4 * 8) {
                putLong(account.id).fixed(account.nickname, 64).fixed(login.avatars[account.id] ?: "", 200).fixed(profileState.of(account.id).base["signature"] as? String ?: "", 128).fixed(login.birthdayOf(account.id), 32)
                putInt(account.gender).putLong(account.phone)
                val settings = settingsOf(account)
                repeat(5) { putInt(0) } // fans, follows, visitors, charm, wealth
                putInt(settings.vipLevel)
                putDouble(gifts.cash[account.id] ?: 0.0).putDouble(gifts.earnings[account.id] ?: 0.0)
                fixed(account.token, 33).fixed(account.id.toString(), 67)
                putInt(1) // info complete
                putInt(settings.notDisturb).putInt(settings.vipDays).putInt(settings.hide)
                putInt(0).putInt(0) // mutual follows, checking
                putInt(1).putInt(1) // all info complete, fill style
            })
            webSocket.send(authPacket(account.id))
            loginHooks.forEach { it(account.id, webSocket) }
        }
    }
}

internal fun ByteBuffer.fixedString(width: Int): String {
    val data = ByteArray(width)
    get(data)
    val end = data.indexOf(0.toByte()).let { if (it < 0) width else it }
    return String(data, 0, end, Charsets.UTF_8).trim()
}

internal fun ByteBuffer.fixed(value: String, width: Int): ByteBuffer {
    val bytes = value.toByteArray(Charsets.UTF_8)
    put(bytes, 0, minOf(bytes.size, width))
    repeat(width - minOf(bytes.size, width)) { put(0) }
    return this
}

internal fun packet(code: Int, bodySize: Int, body: ByteBuffer.() -> Unit): ByteString {
    val buffer = ByteBuffer.allocate(16 + bodySize).order(ByteOrder.LITTLE_ENDIAN)
    buffer.putInt(16 + bodySize).putInt(0).putInt(0).putInt(code)
    buffer.body()
    return buffer.array().toByteString()
}

/** Runs the stand-in on port 8080 (or the first argument) with one account, 10001 / "secret". */
fun main(args: Array<String>) {
    val server = StubServer()
    server.addAccount(10001, "secret")
    server.start(args.firstOrNull()?.toInt() ?: 8080)
    println("stand-in server on ${server.httpUrl}: run the app with -Dapp.http.baseUrl=${server.httpUrl}")
}
