// Stand-in for the app's gift, wallet, daily sign-in and task services (HTTP GiftTab/GiftList/
// UserBag queries; socket packets 1002 home opened, 1003 sign-in, 1014 task claim, 310011 backpack
// gift, 320001 gift messages, with their replies 1002, 1003, 1009, 1010, 1011, 1012-1014, 1017,
// 1027 and 320001). Keeps each user's balance, earnings, backpack, signed days and task states.
package stubserver

import com.google.gson.Gson
import okhttp3.WebSocket
import okhttp3.mockwebserver.RecordedRequest
import java.nio.ByteBuffer
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class GiftService {
    class Gift(val giftId: Int, val tabId: Int, val name: String, val price: Double, val giftCartoon: String = "",
               val hotIcon: String = "", val giftType: Int = 1)

    /** One backpack row; [id] is the row the app sends back in 310011 as goodsId. */
    class BagItem(val id: Int, val giftId: Int, val goodsName: String, @Volatile var goodsNum: Int)

    /** A task: status 2 open, 1 done and its reward waiting, 3 reward claimed. */
    class Task(val taskId: Int, val name: String, val cash: Int, val novice: Boolean, val event: String) {
        @Volatile var status = 2
    }

    /** A gift that reached its receiver: the message JSON the receiver got (or will get offline). */
    class Delivery(val fromId: Long, val toId: Long, val giftId: Int, val count: Int, val json: String)

    val tabs = CopyOnWriteArrayList<Map<String, Any>>()
    val gifts = CopyOnWriteArrayList<Gift>()
    val cash = ConcurrentHashMap<Long, Double>()
    val earnings = ConcurrentHashMap<Long, Double>()
    val bags = ConcurrentHashMap<Long, CopyOnWriteArrayList<BagItem>>()
    val signedDays = ConcurrentHashMap<Long, CopyOnWriteArrayList<LocalDate>>()
    /** The reward gift of each day of the week's sign-in (day 1 first). */
    val signRewards = CopyOnWriteArrayList<Int>()
    val tasks = ConcurrentHashMap<Long, List<Task>>()
    val delivered = CopyOnWriteArrayList<Delivery>()
    /** The share of a gift's price its receiver earns. */
    @Volatile var receiverShare = 0.5
    /** Today, as the server sees it (tests move it on). */
    @Volatile var today: LocalDate = LocalDate.now()
    /** The paths of gift animation files (SVGA, mp4) the app downloaded, in order. */
    val downloads = CopyOnWriteArrayList<String>()
    internal val online = ConcurrentHashMap<Long, WebSocket>()
    internal val bagIds = AtomicInteger(100)
    internal val msgIds = AtomicLong(5000)

    fun bag(userId: Long): CopyOnWriteArrayList<BagItem> = bags.getOrPut(userId) { CopyOnWriteArrayList() }

    fun addToBag(userId: Long, giftId: Int, count: Int): BagItem {
        val row = bag(userId).firstOrNull { it.giftId == giftId }
            ?: BagItem(bagIds.incrementAndGet(), giftId, gift(giftId)?.name ?: "gift $giftId", 0).also { bag(userId).add(it) }
        row.goodsNum += count
        return row
    }

    fun gift(giftId: Int) = gifts.firstOrNull { it.giftId == giftId }

    fun tasksOf(userId: Long): List<Task> = tasks.getOrPut(userId) {
        // The app looks a task up by its id: beginner tasks have ids below 200, daily ones 200 on.
        listOf(Task(201, "Sign in today", 10, false, "sign"), Task(202, "Send a gift", 20, false, "gift"),
            Task(101, "Send your first gift", 50, true, "gift"))
    }
}

private val services = ConcurrentHashMap<StubServer, GiftService>()

/** This server's gift, wallet, sign-in and task state. */
val StubServer.gifts: GiftService get() = services.getOrPut(this) { GiftService() }

private val gson = Gson()

/** Serves [bytes] as a gift's animation file at [path] (a gift's giftCartoon); downloads are recorded. */
fun StubServer.serveAnimation(path: String, bytes: ByteArray) {
    routes[path] = { gifts.downloads.add(path); okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(bytes)) }
}

internal fun StubServer.installGifts() {
    val g = gifts
    routes["/api/v1/GiftTab/Query"] = { ok(g.tabs.toList()) }
    routes["/api/v1/GiftList/Query"] = { ok(g.gifts.toList()) }
    routes["/api/v1/UserBag/Query"] = signedIn { req, me -> ok(page(req, g.bag(me.id).filter { it.goodsNum > 0 }.map(::bagGoods))) }

    // Home opened (0x03EA): the user's wallet, tasks and, until signed today, the sign-in offer.
    val home = packets[1002] // the discovery stand-in's answer (visitor count) comes first
    packets[1002] = { listener, ws, frame ->
        home?.invoke(listener, ws, frame)
        val me = listener.userId
        g.online[me] = ws
        sendWallet(ws, me)
        sendText(ws, 1012, gson.toJson(mapOf(
            "everyday" to g.tasksOf(me).filter { !it.novice }.map(::taskItem),
            "novice" to g.tasksOf(me).filter { it.novice }.map(::taskItem))))
        val days = g.signedDays[me].orEmpty()
        if (g.today !in days && g.signRewards.isNotEmpty()) {
            val streak = days.size % 7
            val items = g.signRewards.mapIndexed { i, giftId ->
                mapOf("title" to "Day ${i + 1}", "name" to (g.gift(giftId)?.name ?: ""), "icon" to (g.gift(giftId)?.hotIcon ?: ""),
                    "status" to if (i < streak) 1 else 0)
            }
            sendText(ws, 1002, gson.toJson(mapOf("signStatus" to 0, "title" to "Sign in today", "data" to items)))
        }
    }

    // Sign-in: once a day; the day's reward goes into the backpack (1003) and 1027 says so.
    packets[1003] = { listener, ws, _ ->
        val me = listener.userId
        val days = g.signedDays.getOrPut(me) { CopyOnWriteArrayList() }
        if (g.today in days) {
            ws.send(packet(1027, 4 + 64 + 256 + 256) { putInt(1).fixed("", 64).fixed("", 256).fixed("already signed in today", 256) })
        } else {
            val giftId = g.signRewards.getOrNull(days.size % maxOf(g.signRewards.size, 1))
            days.add(g.today)
            val row = giftId?.let { g.addToBag(me, it, 1) }
            if (row != null) ws.send(packet(1003, 32) {
                putInt(row.id).putInt(0).putInt(row.goodsNum).putInt(0).putInt(0).putInt(row.id).putInt(0).putInt(0)
            })
            ws.send(packet(1027, 4 + 64 + 256 + 256) {
                putInt(0).fixed(row?.goodsName ?: "", 64).fixed(giftId?.let { g.gift(it)?.hotIcon } ?: "", 256)
                    .fixed("signed in: day ${days.size}", 256)
            })
            progress(ws, me, "sign")
        }
    }

    // Claiming a finished task's reward.
    packets[1014] = { listener, ws, frame ->
        val me = listener.userId
        val taskId = frame.int
        val task = g.tasksOf(me).firstOrNull { it.taskId == taskId }
        if (task != null && task.status == 1) {
            task.status = 3
            g.cash.merge(me, task.cash.toDouble(), Double::plus)
            ws.send(packet(1014, 8) { putInt(task.taskId).putInt(task.status - 1) })
            sendWallet(ws, me)
        }
    }

    // A backpack gift: (me, to, bag row, count).
    packets[310011] = { listener, ws, frame ->
        val me = frame.long
        val to = frame.long
        val rowId = frame.int
        val count = frame.int
        val row = g.bag(me).firstOrNull { it.id == rowId }
        if (me != listener.userId || row == null || count <= 0 || row.goodsNum < count) {
            sendReply(ws, 3, mapOf("content" to "not enough of this item in the backpack"))
        } else {
            row.goodsNum -= count
            ws.send(packet(1017, 8) { putInt(row.id).putInt(row.goodsNum) })
            giveGift(ws, me, to, row.giftId, count, 0L)
        }
    }

    // Gift messages (type 6) are paid here; any other message goes to the chat stand-in, if any.
    val chat = packets[320001]
    packets[320001] = { listener, ws, frame ->
        val start = frame.position()
        frame.int
        val me = frame.long
        val to = frame.long
        frame.position(frame.position() + 64 + 256)
        val json = frame.fixedString(frame.int)
        @Suppress("UNCHECKED_CAST")
        val msg = gson.fromJson(json, Map::class.java) as Map<String, Any?>
        if ((msg["type"] as? Double)?.toInt() != 6) {
            frame.position(start)
            chat?.invoke(listener, ws, frame)
        } else {
            @Suppress("UNCHECKED_CAST")
            val attach = msg["attach"] as? Map<String, Any?> ?: emptyMap()
            val giftId = (attach["giftId"] as? Double)?.toInt() ?: 0
            val count = maxOf((attach["giftNum"] as? Double)?.toInt() ?: 1, 1)
            val localId = (msg["localId"] as? Double)?.toLong() ?: 0L
            val gift = g.gift(giftId)
            val cost = (gift?.price ?: 0.0) * count
            if (me != listener.userId || gift == null) {
                sendReply(ws, 3, mapOf("content" to "no such gift", "localId" to localId))
            } else if ((g.cash[me] ?: 0.0) < cost) {
                sendReply(ws, 3, mapOf("content" to "not enough diamonds: recharge to send this gift", "localId" to localId))
            } else {
                g.cash.merge(me, -cost, Double::plus)
                sendWallet(ws, me)
                giveGift(ws, me, to, giftId, count, localId)
            }
        }
    }
}

private fun StubServer.bagGoods(row: GiftService.BagItem): Map<String, Any> {
    val gift = gifts.gift(row.giftId)
    return mapOf("id" to row.id, "goodsId" to row.giftId, "nickName" to row.goodsName, "goodsName" to row.goodsName,
        "goodsNum" to row.goodsNum, "goodsImg" to (gift?.hotIcon ?: ""), "giftType" to (gift?.giftType ?: 1),
        "duration" to 99999)
}

/** A task's row; its "Go" jump (IntentRouter's form) opens home, where the day's sign-in is offered and a user to gift is picked. */
private fun taskItem(t: GiftService.Task) =
    mapOf("taskId" to t.taskId, "status" to t.status, "name" to t.name, "explain" to "+${t.cash}", "cash" to t.cash, "icon" to "",
        "android" to """{"class":"com.js.ll.component.activity.MainActivity"}""")

private fun StubServer.sendWallet(ws: WebSocket, me: Long) {
    ws.send(packet(1009, 8) { putDouble(gifts.cash[me] ?: 0.0) })
    ws.send(packet(1010, 8) { putDouble(gifts.earnings[me] ?: 0.0) })
}

private fun sendText(ws: WebSocket, code: Int, text: String) {
    val bytes = text.toByteArray(Charsets.UTF_8)
    ws.send(packet(code, bytes.size + 1) { put(bytes).put(0) })
}

/** 1011: a code and a JSON reply ({content, localId, peerIdx}). */
private fun sendReply(ws: WebSocket, code: Int, body: Map<String, Any>) {
    val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
    ws.send(packet(1011, 8 + bytes.size + 1) { putInt(code).putInt(bytes.size + 1).put(bytes).put(0) })
}

/** Marks the user's open tasks of [event] done (1013). */
private fun StubServer.progress(ws: WebSocket, me: Long, event: String) {
    gifts.tasksOf(me).filter { it.event == event && it.status == 2 }.forEach { task ->
        task.status = 1
        ws.send(packet(1013, 8) { putInt(task.taskId).putInt(task.status) })
    }
}

/** Credits the receiver and hands both sides the gift message (320001). */
private fun StubServer.giveGift(ws: WebSocket, me: Long, to: Long, giftId: Int, count: Int, localId: Long) {
    val g = gifts
    val gift = g.gift(giftId)
    g.earnings.merge(to, (gift?.price ?: 0.0) * count * g.receiverShare, Double::plus)
    val sender = accounts[me]
    val message = mapOf("msgId" to g.msgIds.incrementAndGet(), "localId" to localId, "type" to 6,
        "timestamp" to System.currentTimeMillis(), "attach" to mapOf("giftId" to giftId, "giftNum" to count),
        "user" to mapOf("useridx" to me, "nickname" to (sender?.nickname ?: "User$me")))
    val json = gson.toJson(message)
    ws.send(chatPacket(me, to, accounts[to]?.nickname ?: "User$to", json))
    g.delivered.add(GiftService.Delivery(me, to, giftId, count, json))
    // The sender's localId is his own: the receiver's copy carries none (a localId marks one's own message).
    g.online[to]?.send(chatPacket(to, me, sender?.nickname ?: "User$me", gson.toJson(message + ("localId" to 0L))))
    progress(ws, me, "gift")
}

private fun chatPacket(userId: Long, otherId: Long, otherName: String, json: String): okio.ByteString {
    val bytes = json.toByteArray(Charsets.UTF_8)
    return packet(320001, 4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1) {
        putInt(0).putLong(userId).putLong(otherId).fixed(otherName, 64).fixed("", 256).putInt(bytes.size + 1).put(bytes).put(0)
    }
}
