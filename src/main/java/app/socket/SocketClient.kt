/*
 * Keeps one app-wide WebSocket to the chat server and speaks a binary, little-endian packet
 * protocol over it. Outgoing requests build a payload ByteBuffer and hand it to sendPacket, which
 * prefixes a 16-byte header and sends it. When no socket exists or the send is refused, sendPacket
 * reconnects and logs in again with the stored credentials. Incoming packets are routed by
 * dispatch on their code, which reads fields from a ByteReader in wire order and then posts a
 * model on RxBus, updates UserSession live values, or stores chat messages and acknowledges them.
 * login must have run once before reconnect can restore a session.
 */
package app.socket

import app.util.AppUtils

import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import app.main.MainApplication

import com.bs.chat.R

import app.chat2.DatabaseHelper

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers


import app.json.JsonUtil
import app.json.TypeUtil

import app.http.HttpConfig
import app.http.disposeQuietly

import app.chat.GiftStore
import app.chat.RxBus
import app.chat.SoundPlayer
import app.chat.TaskManager

import app.model.AuthStatus
import app.model.BagCount
import app.model.BagItemResult
import app.model.Badge
import app.model.CallPartner
import app.model.CallProfile
import app.model.CallTiming
import app.model.Conversation
import app.model.Countdown
import app.model.Credentials
import app.model.GiftMessage
import app.model.GiftMessage2
import app.model.IntimacyInfo
import app.model.LoginReply
import app.model.OrderResult
import app.model.PeerId
import app.model.ServerReply
import app.model.ServiceProfile
import app.model.SignInfo
import app.model.Signal
import app.model.TaskItem
import app.model.UserProfile2
import app.model.UserSession
import app.model.UserStatus


import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import okio.ByteString.Companion.toByteString

import org.json.JSONException
import org.json.JSONObject

import app.buffer2.ByteReader

import app.ui4.ToastUtil

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

import kotlin.random.Random

object SocketClient {

    private const val TAG = "Socket"

    /**
     * Candidate server ports; startServer picks one at random on each connect and falls back to
     * 6601 when the list is empty.
     */
    @JvmField
    val ports = ArrayList<String>()

    /**
     * Socket currently in use, replaced by every startServer call; sendPacket reconnects while it
     * is null.
     */
    @JvmField
    var webSocket: WebSocket? = null
    /**
     * Disposed, along with userInfo, at the start of every reconnect.
     */
    @JvmField
    var accountStore: Disposable? = null
    @JvmField
    var userInfo: Disposable? = null

    /**
     * Saved by login together with the two modes so reconnect can replay the same login; reconnect
     * does nothing while account or password is null.
     */
    @JvmField
    var account: String? = null
    @JvmField
    var password: String? = null
    @JvmField
    var loginMode = 0
    @JvmField
    var autoLogin = 0

    /**
     * Opens a socket first if none exists and stores the arguments for later reconnects, then
     * sends the login packet with code 1000; an incoming 1000 is posted by dispatch as LoginReply.
     */
    @JvmStatic
    fun login(loginMode: Int, autoLogin: Int, account: String, password: String) {
        if (webSocket == null) startServer()
        this.account = account
        this.password = password
        this.loginMode = loginMode
        this.autoLogin = autoLogin

        // The fixed field widths 50+34+4+64+64+32+20+20+20+4+4+4+64 add up to exactly 384, so the
        // capacity must change with any field added or widened.
        val buffer = newByteBuffer(384)
        buffer.putFixedString(account, 50)
        buffer.putFixedString(password, 34)
        buffer.putInt(0)

        buffer.putFixedString(Build.MODEL, 64)
        // Falls back to an empty string when the lookup throws, so the login packet still goes
        // out.
        buffer.putFixedString(
            try {
                Settings.System.getString(MainApplication.AppAccessor.get().contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                ""
            }, 64
        )
        buffer.putFixedString(AppUtils.channel(), 32)
        buffer.putFixedString("1.0.0", 20)
        buffer.putFixedString("${Build.VERSION.SDK_INT}", 20)
        // Skips a 20-byte field, left as zeros from the freshly allocated buffer.
        buffer.position(buffer.position() + 20)

        buffer.putInt(loginMode)
            .putInt(0)
            .putInt(autoLogin)
        buffer.putFixedString("com.bs.chat", 64)
        sendPacket(0, 1000, buffer)
    }

    /**
     * Decodes one incoming packet by its code; each branch must read fields in the same order and
     * widths the server wrote them, since ByteReader is consumed sequentially. Codes without a
     * branch are ignored, and JSONException from the JSON branches propagates to the caller.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun dispatch(code: Int, buffer: ByteReader) {
        when (code) {
            1000 -> RxBus.post(LoginReply(buffer))
            1001 -> RxBus.post(UserProfile2(buffer))
            1002 -> RxBus.post(JsonUtil.fromJson(buffer.readString(), SignInfo::class.java) as SignInfo)
            1003 -> RxBus.post(BagItemResult(buffer))
            1004 -> RxBus.post(AuthStatus(buffer))
            1005 -> UserSession.liveNotDisturb.postValue(buffer.readInt())
            1009 -> UserSession.liveCash.postValue(buffer.readDouble())
            1010 -> UserSession.liveGralCash.postValue(buffer.readDouble())
            1011 -> RxBus.post(ServerReply.init(buffer))
            1012 -> {
                // Both lists are cleared before parsing, so a payload that fails to parse leaves
                // them empty rather than stale.
                TaskManager.everyday.clear()
                TaskManager.novice.clear()
                val obj = JSONObject(buffer.readString())
                val type = TypeUtil.parameterized(List::class, TaskItem::class.java)
                TaskManager.everyday.addAll(JsonUtil.fromJson(obj.getString("everyday"), type) as MutableList<TaskItem>)
                TaskManager.novice.addAll(JsonUtil.fromJson(obj.getString("novice"), type) as MutableList<TaskItem>)
            }
            1013 -> {
                // Arguments evaluate left to right, so the first int read is the first argument to
                // updateTask.
                TaskManager.updateTask(buffer.readInt(), buffer.readInt())
            }
            1014 -> {
                // Same layout as 1013, but the second value is passed one higher, e.g. a read 2
                // becomes 3.
                TaskManager.updateTask(buffer.readInt(), buffer.readInt() + 1)
            }
            1015 -> {
                UserSession.liveVipLevel.postValue(buffer.readInt())
                UserSession.liveVipExpireDay.postValue(buffer.readInt())
            }
            1016 -> {
                // Follow counts: each-follow, fans, follow.
                UserSession.liveEachFollowNum.postValue(buffer.readInt())
                UserSession.liveFansNum.postValue(buffer.readInt())
                UserSession.liveFollowNum.postValue(buffer.readInt())
            }
            1017 -> RxBus.post(BagCount(buffer))
            1020 -> UserSession.liveHide.postValue(buffer.readInt())
            310010 -> Log.d(TAG, "call charge result=${buffer.readString()}")
            310018 -> RxBus.post(GiftMessage2(buffer))
            310030 -> RxBus.post(CallPartner.from(buffer))
            320001 -> {
                // Layout: an unused int, userId, otherId, a 64-byte name, a 256-byte head, then a
                // length-prefixed JSON message; the header fields overwrite the matching
                // properties of the parsed Conversation.
                buffer.readInt()
                val userId = buffer.readLong()
                val otherId = buffer.readLong()
                val otherName = buffer.readString(64)
                val otherHead = buffer.readString(256)
                val json = buffer.readString(buffer.readInt())
                val msg = JsonUtil.fromJson(json, Conversation::class.java) as Conversation
                msg.userId = userId
                msg.otherId = otherId
                msg.otherName = otherName
                msg.otherHead = otherHead

                Log.e(TAG, "json=$json")

                // Acknowledge receipt of the message
                val ack = newByteBuffer(24).putLong(msg.msgId).putLong(userId).putLong(otherId)
                // The ack echoes msgId, userId and otherId in 24 bytes under code 320002 and is
                // sent before any local storing.
                sendPacket(6, 320002, ack)

                if (msg.isCallMsg()) {
                    // Call messages also log a call record, flagged 1 when missed and 0 otherwise,
                    // written on the io scheduler.
                    DatabaseHelper.callRecordDao().addCallRecord(if (msg.isMissedCall()) 1 else 0, System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                if (!msg.fromMe()) SoundPlayer.play(1, 0)
                if (msg.isMomentMsg()) UserSession.plusMomentNotifyCount()
                if (msg.isRedPacketAccostMsg()) {
                    val expire = msg.attach.expire
                    // Turns the relative expiry in seconds into an absolute uptime deadline, e.g.
                    // expire 30 at uptime 100000 gives 130000; uptime is monotonic, so changing
                    // the wall clock does not shift it.
                    msg.attach.uptimeMillis = SystemClock.uptimeMillis() + expire * 1000
                }
                if (msg.isAccostMsg() && msg.fromId == UserSession.id) {
                    ToastUtil.show(R.string.red_packet_accost_send, false)
                }

                val localId = msg.localId
                if (localId > 0L) {
                    // 自己发送的消息
                    if (msg.retry == 1) {
                        DatabaseHelper.getMessageDao().deleteLocal(otherId, localId)
                        msg.localId = 0L
                        DatabaseHelper.insertMessages(msg, callback = LocalIdAssigner(msg, localId))
                    } else {
                        DatabaseHelper.getMessageDao()
                            .updateSent(
                                otherId,
                                localId,
                                msg.text,
                                msg.attach.url,
                                msg.attach.thumbUrl,
                                msg.msgId,
                                msg.timestamp
                            )
                            .subscribeOn(Schedulers.io()).subscribe()
                        RxBus.post(msg)
                    }
                } else {
                    val giftId = msg.attach.giftId
                    // 自己发送的礼物
                    if (msg.fromMe() && msg.type == 6) DatabaseHelper.getMessageDao().updateGift(giftId, msg.otherId)
                        .subscribeOn(Schedulers.io()).subscribe()
                    // Messages with no positive localId are inserted as new rows, with
                    // ConversationSaver as the insert callback.
                    DatabaseHelper.insertMessages(msg, callback = ConversationSaver(msg, 0))
                    // A gift sent (the server's echo) or received plays by itself in the chat and call screens.
                    if (msg.type == 6) RxBus.post(GiftMessage().apply {
                        val gift = GiftStore.findGiftById(giftId)
                        fromUserIdx = msg.fromId
                        this.giftId = giftId
                        giftCartoon = gift?.giftCartoon
                        webpIcon = gift?.webpIcon
                    })
                }

                // Runs whichever way the message was stored above, so the conversation list always
                // reflects it.
                DatabaseHelper.updateConversations(listOf(msg))
            }
            320003 -> {
                // Offline batch: same header as 320001 but led by a limit int, which is echoed
                // back in the ack.
                val limit = buffer.readInt()
                val userId = buffer.readLong()
                val otherId = buffer.readLong()
                val otherName = buffer.readString(64)
                val otherHead = buffer.readString(256)
                val json = buffer.readString(buffer.readInt())
                Log.e(TAG, "userId=$userId otherId=$otherId json=$json")

                val obj = JSONObject(json)
                val otherMsgId = obj.optLong("backMsgId")
                // The 28-byte ack under code 320004 carries backMsgId from the JSON (0 when
                // absent, via optLong) with both ids and the limit; it is sent before the batch in
                // arr is parsed and stored.
                val buffer = newByteBuffer(8 + 8 + 8 + 4).putLong(otherMsgId)
                    .putLong(userId)
                    .putLong(otherId)
                    .putInt(limit)
                sendPacket(6, 320004, buffer)
                val type = TypeUtil.parameterized(List::class, Conversation::class.java)
                val list = JsonUtil.fromJson(obj.getString("arr"), type) as MutableList<Conversation>
                list.forEach {
                    it.userId = userId
                    it.otherId = otherId
                    it.otherName = otherName
                    it.otherHead = otherHead
                }
                // The whole batch is inserted in one call with no callback, then
                // OfflineMessagesEvent is posted.
                DatabaseHelper.insertMessages(*list.toTypedArray(), callback = null)
                DatabaseHelper.updateConversations(list)
                RxBus.post(OfflineMessagesEvent)
            }
            320008 -> {
                val msg = PeerId(buffer)
                RxBus.post(msg)
                DatabaseHelper.getMessageDao().updateStatus(msg.otherId).subscribeOn(Schedulers.io()).subscribe()

                // Answers with a status notice of 1 for the same peer, sent under 320008, the code
                // this branch handles.
                sendStatusNotice(1, msg.otherId)
            }
            1025 -> UserSession.liveRemoteVisitorCount.postValue(buffer.readInt())
            1026 -> UserSession.liveHXAccount.postValue(Credentials(buffer.readString(32), buffer.readString(64)))
            1027 -> RxBus.post(Badge(buffer))
            310012 -> RxBus.post(IntimacyInfo(buffer))
            310013 -> RxBus.post(ServiceProfile(buffer))
            310014 -> UserSession.liveFreeCallTimes.postValue(buffer.readInt())
            310026 -> {
                buffer.readLong()
                // Skips a long, then reads a 252-byte (256 − 4) photo string.
                UserSession.livePhoto.postValue(buffer.readString(256 - 4))
            }
            310027 -> {
                buffer.readLong()
                UserSession.liveName.postValue(buffer.readString(64))
            }
            310034 -> RxBus.post(CallTiming.from(buffer))
            310035 -> RxBus.post(Signal.from(buffer))
            310036 -> RxBus.post(CallProfile.from(buffer))
            310037 -> RxBus.post(UserStatus(buffer))
            310038 -> RxBus.post(Countdown(buffer))
            310039 -> RxBus.post(OrderResult(buffer))
        }
    }

    /**
     * Payload: caller id, toId, 8 zero bytes, type, 4 zero bytes, then the JSON options, so the
     * fixed part before the JSON is 32 bytes.
     */
    @JvmStatic
    fun sendCallRequest(toId: Long, type: Int = 0, freeCall: Int = 0, discount: Int = 0) {
        val bytes = "{\"freeCall\":$freeCall, \"discount\": $discount}".toByteArray()
        val buffer = newByteBuffer(bytes.size + 32 + 1).putLong(UserSession.id).putLong(toId)
        buffer.position(buffer.position() + 8)
        buffer.putInt(type)
        buffer.position(buffer.position() + 4)
        buffer.put(bytes)
        sendPacket(6, 310030, buffer)
    }

    @JvmStatic
    fun startServer(): WebSocket {
        Log.d(TAG, "startServer")

        // Reuses the shared client, creating a default one on first use; the socket gets a derived
        // client with a 4-minute ping interval, leaving the shared one unchanged.
        if (HttpConfig.instance.okHttpClient == null) {
            HttpConfig.instance.okHttpClient = OkHttpClient()
        }
        val okHttpClient = HttpConfig.instance.okHttpClient!!
        val okHttpClient2 = okHttpClient.newBuilder()
            .pingInterval(4L, TimeUnit.MINUTES)
            .build()

        val temp = ports.randomOrNull()
        // E.g. ports ["6601", "6602"] picks either at random; an empty list gives socketUrl +
        // ":6601".
        val url = HttpConfig.instance.socketUrl + ":" + (temp ?: "6601")

        val request = Request.Builder().url(url).build()
        val listener = AppWebSocketListener()
        val newWebSocket = okHttpClient2.newWebSocket(request, listener)
        // Stored before returning, so a following login or sendPacket uses this socket rather than
        // opening another.
        webSocket = newWebSocket
        return newWebSocket
    }

    @JvmStatic
    fun reconnect(): WebSocket? {
        // Starts the new socket before login so login's null check does not open a second one;
        // returns null, sending nothing, when no credentials are stored.
        disposeQuietly(accountStore)
        disposeQuietly(userInfo)
        if (account != null && password != null) {
            Log.d(TAG, "reLogin")
            val newWebSocket = startServer()
            login(loginMode, autoLogin, account!!, password!!)
            return newWebSocket
        }
        return null
    }

    @JvmStatic
    fun sendStatusNotice(status: Int, otherId: Long) {
        // 12-byte payload: otherId then status.
        val buffer = newByteBuffer(8 + 4).putLong(otherId).putInt(status)
        sendPacket(6, 320008, buffer)
    }

    @JvmStatic
    fun sendOnlineStatus(status: Int) {
        val buffer = newByteBuffer(8 + 4).putLong(UserSession.id).putInt(status)
        // Sends under code 310037, the same code dispatch reads back as UserStatus.
        sendPacket(6, 310037, buffer)
    }

    @JvmStatic
    fun sendCallCharge(otherId: Long, channelId: Int, cost: Int, time: Int) {
        // A zero channelId sends nothing; otherwise the 28 bytes are caller id, otherId,
        // channelId, cost and time.
        if (channelId == 0) return
        val buffer = newByteBuffer(28).putLong(UserSession.id)
            .putLong(otherId).putInt(channelId).putInt(cost).putInt(time)
        sendPacket(6, 310010, buffer)
    }

    @JvmStatic
    fun sendChatMessage(toId: Long, content: String) {
        val bytes = content.toByteArray()
        // Fixed part is 344 bytes plus content and one terminator byte, e.g. 2 content bytes give
        // capacity 347 and a length field of 3; the name and head fields stay zero.
        val buffer = newByteBuffer(4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1)
            .putInt(0)
            .putLong(UserSession.id)
            .putLong(toId)
        buffer.position(buffer.position() + 64) // otherName
        buffer.position(buffer.position() + 256) // otherHead
        buffer.putInt(bytes.size + 1)
            .put(bytes)
        // trailing zero terminator
        buffer.position(buffer.position() + 1)
        sendPacket(6, 320001, buffer)
    }

    /**
     * Sends [count] of gift [giftId] to [toId] as a gift chat message (type 6); the server's echo
     * (320001) then marks it sent. [flag] is kept for the callers and not sent.
     */
    @JvmStatic
    fun sendGift(toId: Long, giftId: Int, count: Int, flag: Int) {
        val message = Conversation(
            type = 6,
            timestamp = System.currentTimeMillis(),
            attach = app.model.ChatAttachment(giftId = giftId, giftNum = count),
            user = Conversation.Sender(UserSession.id),
            userId = UserSession.id,
            otherId = toId
        )
        // The gift rides the ordinary chat path, so its JSON becomes the content of a 320001
        // packet.
        sendChatMessage(toId, JsonUtil.toJson(message))
    }

    @JvmStatic
    fun sendPacket(version: Int, code: Int, buffer: ByteBuffer?) {
        if (code != 1006) Log.d(TAG, "send code=$code")
        val length = 4 + 4 + 4 + 4 + (buffer?.position() ?: 0)
        // 16-byte header: length, version, 0, code
        val newBuf = newByteBuffer(length)
            .putInt(length)
            .putInt(version)
            .putInt(0)
            .putInt(code)
        if (buffer != null) {
            buffer.flip()
            newBuf.put(buffer)
        }
        newBuf.flip()
        val bytes = ByteArray(newBuf.remaining())
        newBuf.get(bytes)
        val webSocket = webSocket
        // If the socket is missing or send returns false, the packet is tried once more on the
        // socket made by reconnect; with no stored credentials it is dropped.
        if (webSocket == null || !webSocket.send(bytes.toByteString())) {
            reconnect()?.send(bytes.toByteString())
        }
    }

    @JvmStatic
    fun newByteBuffer(capacity: Int): ByteBuffer {
        // Every header and payload is little-endian; allocate zero-fills, which is why skipped
        // positions go out as zeros.
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN)
    }
}
