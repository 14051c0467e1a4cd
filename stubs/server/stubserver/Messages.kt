// Stand-in for the app's chat message server: relays chat messages (320001) between logged-in users,
// echoes each one to its sender with the server's msgId and time, keeps messages for users who are
// away and hands them over as offline batches (320003) at their next login until acknowledged
// (320004), relays read notices (320008), honours blocks, and serves the blacklist and remark calls.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.mockwebserver.RecordedRequest
import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** What the message server keeps: who is online, what was delivered, what waits for whom. */
class MessageStore {
    /** One relayed message: the JSON as the recipient gets it. */
    class Relayed(val msgId: Long, val fromId: Long, val toId: Long, val json: JsonObject)

    val nextMsgId = AtomicLong(1000)
    val online = ConcurrentHashMap<Long, WebSocket>()
    /** Every message the server accepted, in order. */
    val relayed = CopyOnWriteArrayList<Relayed>()
    /** Messages not yet delivered, by recipient. */
    val offline = ConcurrentHashMap<Long, CopyOnWriteArrayList<Relayed>>()
    /** msgIds the recipients acknowledged (320002, or 320004 for a batch). */
    val acked = CopyOnWriteArrayList<Long>()
    /** Messages refused: blocked sender or empty text. */
    val refused = CopyOnWriteArrayList<JsonObject>()
    /** Read notices: (reader, peer) for each 320008 with status 0. */
    val reads = CopyOnWriteArrayList<Pair<Long, Long>>()
    /** Call records, newest last: one for each call ended through the call service (Calls.kt) or call message (type 5) relayed. */
    val calls = CopyOnWriteArrayList<CallRecord>()

    /** A call as /api/v1/CallRecord/Query lists it: type 1 voice, status 1 answered, callTime in seconds. */
    class CallRecord(val myname: String, val smallpic: String, val fromidx: Long, val toidx: Long,
                     val type: Int, val status: Int, val callTime: Long, val addtime: String)
}

private val stores = WeakHashMap<StubServer, MessageStore>()

internal val StubServer.messages: MessageStore
    get() = synchronized(stores) { stores.getOrPut(this) { MessageStore() } }

internal fun StubServer.installMessages() {
    loginHooks.add { id, ws ->
        // A second login on the same socket gets no second copy of the batch.
        if (messages.online.put(id, ws) !== ws) sendOfflineBatches(id, ws)
        // The help-desk chat's account (1026: user name, password): the user id and the session token.
        ws.send(packet(1026, 32 + 64) { fixed(id.toString(), 32).fixed(accounts[id]?.token ?: "", 64) })
    }
    packets[320001] = { listener, ws, frame -> relayChat(listener.userId, ws, frame) }
    packets[320002] = { _, _, frame -> frame.long.let { messages.acked.add(it) } }
    packets[320004] = { listener, _, frame ->
        val backMsgId = frame.long
        frame.long
        val otherId = frame.long
        val pending = messages.offline[listener.userId]
        pending?.filter { it.fromId == otherId && it.msgId <= backMsgId }?.forEach {
            pending.remove(it)
            messages.acked.add(it.msgId)
        }
    }
    packets[320008] = { listener, _, frame ->
        val otherId = frame.long
        // Status 0: the user opened the chat and read it; 1 only confirms a notice.
        if (frame.int == 0 && listener.userId != 0L) {
            messages.reads.add(listener.userId to otherId)
            messages.online[otherId]?.send(packet(320008, 8) { putLong(listener.userId) })
        }
    }
    // The endpoint name is guessed (ProfileBaseVM); each record names the other party.
    routes["/api/v1/CallRecord/Query"] = signedIn { req, account ->
        val me = account.id
        val mine = messages.calls.filter { it.fromidx == me || it.toidx == me }.reversed().map {
            val other = if (it.fromidx == me) it.toidx else it.fromidx
            MessageStore.CallRecord(accounts[other]?.nickname.orEmpty(), "", it.fromidx, it.toidx, it.type, it.status, it.callTime, it.addtime)
        }
        ok(page(req, mine))
    }
    // Chat media (https://files.example/upload): each file part is kept and listed with its form key.
    routes["/upload"] = { req ->
        val saved = multipart(req).mapNotNull { (key, part) ->
            val (name, bytes) = part as? Pair<*, *> ?: return@mapNotNull null
            val data = bytes as ByteArray
            if (data.isEmpty()) null
            else mapOf("fileSize" to data.size, "url" to saveFile(name.toString(), data), "formKey" to key)
        }
        if (saved.isEmpty()) fail("1", "no file") else ok(saved)
    }
    routes["/api/v1/UserBlacklist/Add"] = { req -> editBlacklist(req, add = true) }
    routes["/api/v1/UserBlacklist/Delete"] = { req -> editBlacklist(req, add = false) }
    routes["/api/v1/useRemarksName/Add"] = { req ->
        val form = params(req)
        val account = caller(req)
        val toId = form["touidx"]?.toLongOrNull()
        if (account == null || toId == null || accounts[toId] == null) fail("1", "no such user")
        else {
            val name = form["remarksName"].orEmpty()
            if (name.isEmpty()) account.remarks.remove(toId) else account.remarks[toId] = name
            ok("")
        }
    }
}

private fun StubServer.editBlacklist(req: RecordedRequest, add: Boolean) = run {
    val account = caller(req)
    val id = params(req)["blackUseridx"]?.toLongOrNull()
    when {
        account == null || id == null || accounts[id] == null -> fail("1", "no such user")
        add -> ok("").also { if (id !in account.blacklist) account.blacklist.add(id) }
        else -> ok("").also { account.blacklist.remove(id) }
    }
}

/** 320001 from a client: int 0, sender, recipient, 64 + 256 gap, int length, JSON, NUL. */
private fun StubServer.relayChat(senderId: Long, ws: WebSocket, frame: ByteBuffer) {
    frame.int
    val from = frame.long
    val to = frame.long
    frame.position(frame.position() + 64 + 256)
    val bytes = ByteArray(frame.int.coerceAtMost(frame.remaining()))
    frame.get(bytes)
    val json = JsonParser.parseString(String(bytes, Charsets.UTF_8).trimEnd('\u0000')).asJsonObject
    val recipient = accounts[to]
    val text = json.get("text")?.takeIf { it.isJsonPrimitive }?.asString
    if (senderId == 0L || from != senderId || recipient == null ||
        (json.get("type")?.asInt ?: 0) == 0 && text.isNullOrBlank() ||
        from in recipient.blacklist
    ) {
        messages.refused.add(json)
        return
    }
    val msgId = messages.nextMsgId.incrementAndGet()
    json.addProperty("msgId", msgId)
    json.addProperty("timestamp", System.currentTimeMillis())
    // The sender's copy keeps its localId so the app can match its unsent row.
    ws.send(chatPacket(from, to, json))
    val delivered = json.deepCopy().apply { addProperty("localId", 0); remove("retry") }
    val relayed = MessageStore.Relayed(msgId, from, to, delivered)
    messages.relayed.add(relayed)
    if (json.get("type")?.asInt == 5) recordCall(from, to, json.getAsJsonObject("attach"))
    val socket = messages.online[to]
    if (socket == null || !socket.send(chatPacket(to, from, delivered))) {
        messages.online.remove(to)
        messages.offline.getOrPut(to) { CopyOnWriteArrayList() }.add(relayed)
    }
}

private fun StubServer.chatPacket(userId: Long, otherId: Long, json: JsonObject) =
    bodyPacket(320001, 0, userId, otherId, json.toString())

private fun StubServer.bodyPacket(code: Int, first: Int, userId: Long, otherId: Long, json: String): okio.ByteString {
    val bytes = json.toByteArray(Charsets.UTF_8)
    return packet(code, 4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1) {
        putInt(first).putLong(userId).putLong(otherId)
        fixed(accounts[otherId]?.nickname.orEmpty(), 64).fixed("", 256)
        putInt(bytes.size + 1).put(bytes).put(0)
    }
}

/** 320003 per peer: int count, user, peer, name, head, JSON {backMsgId, arr}. */
private fun StubServer.sendOfflineBatches(userId: Long, ws: WebSocket) {
    val pending = messages.offline[userId] ?: return
    pending.groupBy { it.fromId }.forEach { (fromId, list) ->
        val arr = JsonArray().apply { list.forEach { add(it.json) } }
        val body = JsonObject().apply { addProperty("backMsgId", list.maxOf { it.msgId }); add("arr", arr) }
        ws.send(bodyPacket(320003, list.size, userId, fromId, body.toString()))
    }
}

/** A call message's attach: flag 65536 missed, 131072 voice; sec the call's length. */
private fun StubServer.recordCall(from: Long, to: Long, attach: JsonObject?) {
    val flag = attach?.get("flag")?.asInt ?: 0
    recordCall(from, to, if (flag and 131072 != 0) 1 else 0, if (flag and 65536 != 0) 0 else 1, attach?.get("sec")?.asLong ?: 0L)
}

/** One call in both sides' records, now: type 1 voice, status 1 answered, its length in seconds. */
internal fun StubServer.recordCall(from: Long, to: Long, type: Int, status: Int, seconds: Long) {
    val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())
    messages.calls.add(MessageStore.CallRecord("", "", from, to, type, status, seconds, time))
}
