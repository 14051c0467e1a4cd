package stubserver

// Voice and video calls: the request (310030) relayed to the callee as a call profile (310036),
// the answer (310032) starting the call for both (310030) and its clock (310034 each second), cancel
// or refusal (310033), hang-up (310035, answered by the end signal 310035 to both) and the charge (310010) taken per started
// minute from the caller's wallet (server.gifts.cash) at the callee's voice or video price.
// Each ended call is a call message in both chats (its text says how it ended) and a call record for both (Messages.kt).
// A call that was answered and hung up is an order the caller is asked to rate (310039 to the caller:
// order id, 0), the rating the app sends back (310039: order id, 0 good or 1 bad) kept per call; and the
// beauty-effects licence file the app downloads at start from the config entry "beautyLicense" (a guessed
// key, see app.chat.BeautyLicenseDownloader).

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.WebSocket
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class CallService {
    /** One call: [type] 0 video, 1 voice; [price] per minute; answered and ended times in ms (0 = not yet). */
    class Call(val channelId: Int, val from: Long, val to: Long, val type: Int, val price: Double) {
        @Volatile var rung = false
        @Volatile var answeredAt = 0L
        @Volatile var endedAt = 0L
        @Volatile var charged = 0.0
        @Volatile var endReason = ""
        /** The answered call's length in seconds (0 unanswered). */
        val seconds: Int get() = if (answeredAt == 0L || endedAt == 0L) 0 else ((endedAt - answeredAt) / 1000).toInt()
        val minutes: Int get() = if (answeredAt == 0L) 0 else (((endedAt.takeIf { it > 0 } ?: System.currentTimeMillis()) - answeredAt + 59_999) / 60_000).toInt().coerceAtLeast(1)
    }

    val channelIds = AtomicInteger(5000)
    /** Every call ever placed, newest last: each side's call record. */
    val calls = CopyOnWriteArrayList<Call>()
    /** Free calls left per user (310014). */
    val freeCallTimes = ConcurrentHashMap<Long, Int>()
    /** Each rated call's channel id (its order id) and the rating given: 0 good, 1 bad. */
    val ratings = ConcurrentHashMap<Int, Int>()
    /** The licence text of the effects SDK the stand-in hands out. */
    @Volatile var beautyLicence = "SenseME licence for com.bs.chat\n"

    fun current(userId: Long) = calls.lastOrNull { it.endedAt == 0L && (it.from == userId || it.to == userId) }
    fun recordsOf(userId: Long) = calls.filter { it.endedAt > 0L && (it.from == userId || it.to == userId) }
}

private val gson = Gson()
private val services = ConcurrentHashMap<StubServer, CallService>()
val StubServer.calls: CallService get() = services.getOrPut(this) { CallService() }

internal fun StubServer.installCalls() {
    packets[310030] = { listener, ws, frame ->
        val from = frame.getLong(16)
        val to = frame.getLong(24)
        val type = frame.getInt(40)
        frame.position(48)
        val options = readJson(frame)
        val callee = accounts[to]
        val calleeSocket = userSockets[to]
        when {
            from != listener.userId -> Unit
            callee == null || calleeSocket == null ->
                reply(ws, 3, "The user is offline")
            calls.current(to) != null || calls.current(from) != null -> reply(ws, 3, "The user is busy")
            else -> {
                val free = (options["freeCall"] as? Number)?.toInt() == 1 && (calls.freeCallTimes[from] ?: 0) > 0
                val price = if (free) 0.0 else priceOf(callee, type)
                val call = CallService.Call(calls.channelIds.incrementAndGet(), from, to, type, price)
                calls.calls.add(call)
                if (free) {
                    calls.freeCallTimes.merge(from, -1, Int::plus)
                    ws.send(packet(310014, 4) { putInt(calls.freeCallTimes[from] ?: 0) })
                }
                val noCash = if (!free && (gifts.cash[from] ?: 0.0) < price) 1 else 0
                ws.send(profilePacket(call, from, to, noCash, free))
                calleeSocket.send(profilePacket(call, to, from, 0, free))
            }
        }
    }
    // The request screen is up on one side: the call rings there.
    packets[310031] = { listener, _, _ -> calls.current(listener.userId)?.rung = true }
    // The callee answers (after granting the microphone or camera).
    packets[310032] = { listener, _, frame ->
        val me = frame.getLong(16)
        val call = calls.current(me)
        if (me == listener.userId && call != null && call.to == me && call.answeredAt == 0L) {
            call.answeredAt = System.currentTimeMillis()
            userSockets[call.from]?.send(partnerPacket(call, call.from, call.to))
            userSockets[call.to]?.send(partnerPacket(call, call.to, call.from))
            tick(call)
        }
    }
    // Cancelled by the caller or refused by the callee before the call started.
    packets[310033] = { listener, _, frame ->
        val me = frame.getLong(16)
        val call = calls.current(me)
        if (me == listener.userId && call != null) end(call, me, if (me == call.to) "refused" else "cancelled")
    }
    // Hang-up (int, user id, 256 reserved bytes): the call ends for both and is charged.
    packets[310035] = { listener, _, frame ->
        val me = frame.getLong(20)
        val call = calls.current(me)
        if (me == listener.userId && call != null) {
            end(call, me, if (call.answeredAt == 0L) "cancelled" else "ended")
            if (call.answeredAt > 0L) userSockets[call.from]?.send(packet(310039, 8) { putInt(call.channelId).putInt(0) })
        }
    }
    packets[310039] = { listener, _, frame ->
        val orderId = frame.getInt(16)
        val call = calls.calls.firstOrNull { it.channelId == orderId && it.endedAt > 0L }
        if (call != null && call.from == listener.userId) calls.ratings[orderId] = frame.getInt(20)
    }
    routes["/files/SenseMARS_License.lic"] = { MockResponse().setBody(calls.beautyLicence) }
    // A charge the app reports (me, other, channel, cost, seconds): answered with its result.
    packets[310010] = { listener, ws, frame ->
        val channelId = frame.getInt(32)
        val call = calls.calls.firstOrNull { it.channelId == channelId && it.from == listener.userId }
        text(ws, 310010, if (call == null) "no such call" else "charged ${call.charged + call.price * call.minutes}")
    }
}

/** The callee's price per minute: their chosen voice (2) or video (3) tier, else the first tier; the one price the centre tab's lists and the user card show too. */
internal fun StubServer.priceOf(callee: StubServer.Account, type: Int): Double {
    val tierType = tierTypeOf(type)
    val chosen = settingsOf(callee).prices[tierType]
    return (priceTiers.firstOrNull { it.id == chosen && it.type == tierType } ?: priceTiers.first { it.type == tierType }).price.toDouble()
}

/** The price settings' tier type of a call type: voice (1) is tier type 2, video (0) tier type 3. */
internal fun tierTypeOf(callType: Int) = if (callType == 1) 2 else 3

private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "call clock").apply { isDaemon = true } }

/** 310034 to both sides each second of an answered call: seconds since the answer, and the seconds the caller's wallet still pays for. */
private fun StubServer.tick(call: CallService.Call) {
    val sides = listOfNotNull(userSockets[call.from], userSockets[call.to])
    if (call.endedAt > 0L || sides.isEmpty()) return
    val seconds = ((System.currentTimeMillis() - call.answeredAt) / 1000).toInt()
    val left = if (call.price > 0.0) ((gifts.cash[call.from] ?: 0.0) / call.price * 60).toInt() - seconds else 0
    sides.forEach { it.send(packet(310034, 8) { putInt(seconds).putInt(maxOf(left, 0)) }) }
    clock.schedule({ tick(call) }, 1, TimeUnit.SECONDS)
}

private fun StubServer.end(call: CallService.Call, by: Long, reason: String) {
    call.endedAt = System.currentTimeMillis()
    call.endReason = reason
    if (call.answeredAt > 0L) {
        val cost = call.price * call.minutes
        call.charged = cost
        gifts.cash.merge(call.from, -cost, Double::plus)
        gifts.earnings.merge(call.to, cost, Double::plus)
        userSockets[call.from]?.send(packet(1009, 8) { putDouble(gifts.cash[call.from] ?: 0.0) })
        userSockets[call.to]?.send(packet(1010, 8) { putDouble(gifts.earnings[call.to] ?: 0.0) })
    }
    recordCall(call.from, call.to, call.type, if (call.answeredAt > 0L) 1 else 0, call.seconds.toLong())
    for ((me, other) in listOf(call.from to call.to, call.to to call.from)) {
        val ws = userSockets[me] ?: continue
        val bytes = "Call $reason".toByteArray(Charsets.UTF_8)
        ws.send(packet(310035, 4 + 8 + bytes.size + 1) { putInt(0).putLong(by).put(bytes).put(0) })
        ws.send(callMessage(call, me, other))
    }
}

/** 310036: user, other, caller, type, 0, then the JSON of the call's request screen. */
private fun StubServer.profilePacket(call: CallService.Call, me: Long, other: Long, noCash: Int, free: Boolean) =
    jsonPacket(310036, mapOf("nickname" to (accounts[other]?.nickname ?: "User$other"), "headPic" to "",
        "videoCash" to call.price, "originalCash" to call.price, "freeCall" to if (free) 1 else 0, "noCash" to noCash,
        "discount" to 0, "income" to if (me == call.to) call.price else 0.0, "explain" to "${call.price}/min")) {
        putLong(me).putLong(other).putLong(call.from).putInt(call.type).putInt(0)
    }

/** 310030: channel, user, other, type, 0, then the JSON of the call in progress. */
private fun StubServer.partnerPacket(call: CallService.Call, me: Long, other: Long) =
    jsonPacket(310030, mapOf("nickname" to (accounts[other]?.nickname ?: "User$other"), "headPic" to "",
        "videoCash" to call.price, "freeCall" to if (call.price == 0.0) 1 else 0, "discount" to 0)) {
        putInt(call.channelId).putLong(me).putLong(other).putInt(call.type).putInt(0)
    }

private fun jsonPacket(code: Int, body: Map<String, Any>, head: ByteBuffer.() -> Unit): okio.ByteString {
    val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
    val probe = ByteBuffer.allocate(64).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply(head)
    return packet(code, probe.position() + bytes.size + 1) { head(); put(bytes).put(0) }
}

/**
 * 320001: the call's message (type 5) in each side's chat, a missed call flagged 65536, with the text the chat shows:
 * the answered call's length (mm:ss), else what became of it (cancelled by the caller: missed on the callee's side).
 */
private fun StubServer.callMessage(call: CallService.Call, me: Long, other: Long): okio.ByteString {
    val seconds = call.seconds
    val flag = (if (call.answeredAt == 0L) 65536 else 0) or (if (call.type == 1) 131072 else 0)
    val text = when {
        call.answeredAt > 0L -> "Call duration %02d:%02d".format(seconds / 60, seconds % 60)
        call.endReason == "refused" -> "Call refused"
        me == call.from -> "Call cancelled"
        else -> "Missed call"
    }
    val json = gson.toJson(mapOf("msgId" to gifts.msgIds.incrementAndGet(), "type" to 5, "timestamp" to call.endedAt, "text" to text,
        "attach" to mapOf("flag" to flag, "sec" to seconds), "user" to mapOf("useridx" to call.from)))
    val bytes = json.toByteArray(Charsets.UTF_8)
    return packet(320001, 4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1) {
        putInt(0).putLong(me).putLong(other).fixed(accounts[other]?.nickname ?: "User$other", 64).fixed("", 256)
            .putInt(bytes.size + 1).put(bytes).put(0)
    }
}

private fun readJson(frame: ByteBuffer): Map<String, Any?> {
    val bytes = ByteArray(frame.remaining()).also { frame.get(it) }
    val end = bytes.indexOf(0.toByte()).let { if (it < 0) bytes.size else it }
    @Suppress("UNCHECKED_CAST")
    return runCatching { gson.fromJson(String(bytes, 0, end, Charsets.UTF_8), Map::class.java) as Map<String, Any?> }.getOrDefault(emptyMap())
}

/** 1011: a server reply the app shows (code 3: a toast of its content). */
private fun reply(ws: WebSocket, code: Int, content: String) {
    val bytes = gson.toJson(mapOf("content" to content, "localId" to 0, "peerIdx" to 0)).toByteArray(Charsets.UTF_8)
    ws.send(packet(1011, 8 + bytes.size + 1) { putInt(code).putInt(bytes.size + 1).put(bytes).put(0) })
}

private fun text(ws: WebSocket, code: Int, content: String) {
    val bytes = content.toByteArray(Charsets.UTF_8)
    ws.send(packet(code, bytes.size + 1) { put(bytes).put(0) })
}
