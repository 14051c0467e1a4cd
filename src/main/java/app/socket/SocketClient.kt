package app.socket

import app.util.AppUtils

import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import app.AppContext

import com.bs.chat.R

import db.DbHelper

import e9.g_2

import ext.putFixedString

import json.JsonUtil
import json.TypeUtil

import m8.i_2

import manager.EventDispatcher
import manager.MessageNotifier
import manager.TaskManager

import model.CallChargeResult
import model.CallRequestResult
import model.ChatMessage
import model.Event1001
import model.Event1002
import model.Event1003
import model.Event1004
import model.Event1011
import model.Event1016
import model.Event1017
import model.Event1027
import model.Event310012
import model.Event310013
import model.Event310018
import model.Event310034
import model.Event310035
import model.Event310036
import model.Event310038
import model.Event310039
import model.HxAccount
import model.LoginResult
import model.OfflineMessagesEvent
import model.OnlineStatus
import model.StatusNotice
import app.model.TaskItem
import model.UserStore

import network.HttpClientProvider

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import okio.ByteString.Companion.toByteString

import org.json.JSONException
import org.json.JSONObject

import protocol.PacketReader

import app.ui4.ToastUtil

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

import kotlin.random.Random

object SocketClient {

    private const val TAG = "Socket"

    @JvmField
    val ports = ArrayList<String>()

    @JvmField
    var webSocket: WebSocket? = null
    @JvmField
    var accountStore: e9.c? = null
    @JvmField
    var userInfo: g_2? = null

    @JvmField
    var account: String? = null
    @JvmField
    var password: String? = null
    @JvmField
    var loginMode = 0
    @JvmField
    var autoLogin = 0

    @JvmStatic
    fun login(loginMode: Int, autoLogin: Int, account: String, password: String) {
        if (webSocket == null) startServer()
        this.account = account
        this.password = password
        this.loginMode = loginMode
        this.autoLogin = autoLogin

        val buffer = newByteBuffer(384)
        buffer.putFixedString(account, 50)
        buffer.putFixedString(password, 34)
        buffer.putInt(0)

        buffer.putFixedString(Build.MODEL, 64)
        buffer.putFixedString(
            try {
                Settings.System.getString(AppContext.get().contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                ""
            }, 64
        )
        buffer.putFixedString(AppUtils.channel(), 32)
        buffer.putFixedString("1.0.0", 20)
        buffer.putFixedString("${Build.VERSION.SDK_INT}", 20)
        buffer.position(buffer.position() + 20)

        buffer.putInt(loginMode)
            .putInt(0)
            .putInt(autoLogin)
        buffer.putFixedString("com.bs.chat", 64)
        sendPacket(0, 1000, buffer)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun dispatch(code: Int, buffer: PacketReader) {
        when (code) {
            1000 -> EventDispatcher.post(LoginResult(buffer))
            1001 -> EventDispatcher.post(Event1001(buffer))
            1002 -> EventDispatcher.post(JsonUtil.fromJson(buffer.readString(), Event1002::class.java) as Event1002)
            1003 -> EventDispatcher.post(Event1003(buffer))
            1004 -> EventDispatcher.post(Event1004(buffer))
            1005 -> UserStore.liveNotDisturb.i(buffer.readInt())
            1009 -> UserStore.liveCash.i(buffer.readDouble())
            1010 -> UserStore.liveGralCash.i(buffer.readDouble())
            1011 -> EventDispatcher.post(Event1011.init(buffer))
            1012 -> {
                TaskManager.everyday.clear()
                TaskManager.novice.clear()
                val obj = JSONObject(buffer.readString())
                val type = TypeUtil.parameterized(List::class, TaskItem::class.java)
                TaskManager.everyday.addAll(JsonUtil.fromJson(obj.getString("everyday"), type) as MutableList<TaskItem>)
                TaskManager.novice.addAll(JsonUtil.fromJson(obj.getString("novice"), type) as MutableList<TaskItem>)
            }
            1013 -> {
                TaskManager.updateTask(buffer.readInt(), buffer.readInt())
            }
            1014 -> {
                TaskManager.updateTask(buffer.readInt(), buffer.readInt() + 1)
            }
            1015 -> {
                UserStore.liveVipLevel.i(buffer.readInt())
                UserStore.liveVipExpireDay.i(buffer.readInt())
            }
            1016 -> EventDispatcher.post(Event1016(buffer))
            1017 -> EventDispatcher.post(Event1017(buffer))
            1020 -> UserStore.liveHide.i(buffer.readInt())
            310010 -> EventDispatcher.post(CallChargeResult(buffer.readString()))
            310018 -> EventDispatcher.post(Event310018(buffer))
            310030 -> EventDispatcher.post(CallRequestResult.from(buffer))
            320001 -> {
                buffer.readInt()
                val userId = buffer.readLong()
                val otherId = buffer.readLong()
                val otherName = buffer.readString(64)
                val otherHead = buffer.readString(256)
                val json = buffer.readString(buffer.readInt())
                val msg = JsonUtil.fromJson(json, ChatMessage::class.java) as ChatMessage
                msg.userId = userId
                msg.otherId = otherId
                msg.otherName = otherName
                msg.otherHead = otherHead

                Log.e(TAG, "json=$json")

                // Acknowledge receipt of the message
                val ack = newByteBuffer(24).putLong(msg.msgId).putLong(userId).putLong(otherId)
                sendPacket(6, 320002, ack)

                if (msg.isCallMsg) {
                    DbHelper.callRecordDao().addCallRecord(if (msg.isMissedCall) 1 else 0, System.currentTimeMillis())
                        .n(r9.a_2.b)
                        .i()
                }
                if (!msg.fromMe()) MessageNotifier.onNewMessage(1, 0)
                if (msg.isMomentMsg) UserStore.plusMomentNotifyCount()
                if (msg.isRedPacketAccostMsg) {
                    val expire = msg.attach.expire
                    msg.attach.uptimeMillis = SystemClock.uptimeMillis() + expire * 1000
                }
                if (msg.isAccostMsg && msg.fromId == UserStore.id) {
                    ToastUtil.show(R.string.red_packet_accost_send, false)
                }

                val localId = msg.localId
                if (localId > 0L) {
                    // 自己发送的消息
                    if (msg.retry == 1) {
                        DbHelper.messageDao().deleteLocal(otherId, localId)
                        msg.localId = 0L
                        DbHelper.insertMessages(msg, callback = RetryInsertCallback(msg, localId))
                    } else {
                        DbHelper.messageDao()
                            .updateSent(
                                otherId,
                                localId,
                                msg.text,
                                msg.attach.url,
                                msg.attach.thumbUrl,
                                msg.msgId,
                                msg.timestamp
                            )
                            .n(r9.a_2.b).i()
                        EventDispatcher.post(msg)
                    }
                } else {
                    val giftId = msg.attach.giftId
                    // 自己发送的礼物
                    if (msg.fromMe() && msg.type == 6) DbHelper.messageDao().updateGift(giftId, msg.otherId)
                        .n(r9.a_2.b).i()
                    DbHelper.insertMessages(msg, callback = InsertCallback(msg, 0))
                }

                DbHelper.updateConversations(listOf(msg))
            }
            320003 -> {
                val limit = buffer.readInt()
                val userId = buffer.readLong()
                val otherId = buffer.readLong()
                val otherName = buffer.readString(64)
                val otherHead = buffer.readString(256)
                val json = buffer.readString(buffer.readInt())
                Log.e(TAG, "userId=$userId otherId=$otherId json=$json")

                val obj = JSONObject(json)
                val otherMsgId = obj.optLong("backMsgId")
                val buffer = newByteBuffer(8 + 8 + 8 + 4).putLong(otherMsgId)
                    .putLong(userId)
                    .putLong(otherId)
                    .putInt(limit)
                sendPacket(6, 320004, buffer)
                val type = TypeUtil.parameterized(List::class, ChatMessage::class.java)
                val list = JsonUtil.fromJson(obj.getString("arr"), type) as MutableList<ChatMessage>
                list.forEach {
                    it.userId = userId
                    it.otherId = otherId
                    it.otherName = otherName
                    it.otherHead = otherHead
                }
                DbHelper.insertMessages(*list.toTypedArray(), callback = null)
                DbHelper.updateConversations(list)
                EventDispatcher.post(OfflineMessagesEvent)
            }
            320008 -> {
                val msg = StatusNotice(buffer)
                EventDispatcher.post(msg)
                DbHelper.messageDao().updateStatus(msg.otherId).n(r9.a_2.b).i()

                sendStatusNotice(1, msg.otherId)
            }
            1025 -> UserStore.liveRemoteVisitorCount.i(buffer.readInt())
            1026 -> UserStore.liveHXAccount.i(HxAccount(buffer.readString(32), buffer.readString(64)))
            1027 -> EventDispatcher.post(Event1027(buffer))
            310012 -> EventDispatcher.post(Event310012(buffer))
            310013 -> EventDispatcher.post(Event310013(buffer))
            310014 -> UserStore.liveFreeCallTimes.i(buffer.readInt())
            310026 -> {
                buffer.readLong()
                UserStore.livePhoto.i(buffer.readString(256 - 4))
            }
            310027 -> {
                buffer.readLong()
                UserStore.liveName.i(buffer.readString(64))
            }
            310034 -> EventDispatcher.post(Event310034.from(buffer))
            310035 -> EventDispatcher.post(Event310035.from(buffer))
            310036 -> EventDispatcher.post(Event310036.from(buffer))
            310037 -> EventDispatcher.post(OnlineStatus(buffer))
            310038 -> EventDispatcher.post(Event310038(buffer))
            310039 -> EventDispatcher.post(Event310039(buffer))
        }
    }

    @JvmStatic
    fun sendCallRequest(toId: Long, type: Int = 0, freeCall: Int = 0, discount: Int = 0) {
        val bytes = "{\"freeCall\":$freeCall, \"discount\": $discount}".toByteArray()
        val buffer = newByteBuffer(bytes.size + 32 + 1).putLong(UserStore.id).putLong(toId)
        buffer.position(buffer.position() + 8)
        buffer.putInt(type)
        buffer.position(buffer.position() + 4)
        buffer.put(bytes)
        sendPacket(6, 310030, buffer)
    }

    @JvmStatic
    fun startServer(): WebSocket {
        Log.d(TAG, "startServer")

        if (HttpClientProvider.okHttpClient == null) {
            HttpClientProvider.okHttpClient = OkHttpClient()
        }
        val okHttpClient = HttpClientProvider.okHttpClient!!
        val okHttpClient2 = okHttpClient.newBuilder()
            .pingInterval(4L, TimeUnit.MINUTES)
            .build()

        val temp = ports.getOrNull(Random.nextInt(ports.size))
        val url = "ws://chat-gateway.example:" + (temp ?: "6601")

        val request = Request.Builder().url(url).build()
        val listener = SocketListener()
        val newWebSocket = okHttpClient2.newWebSocket(request, listener)
        webSocket = newWebSocket
        return newWebSocket
    }

    @JvmStatic
    fun reconnect(): WebSocket? {
        i_2.a(accountStore)
        i_2.a(userInfo)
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
        val buffer = newByteBuffer(8 + 4).putLong(otherId).putInt(status)
        sendPacket(6, 320008, buffer)
    }

    @JvmStatic
    fun sendOnlineStatus(status: Int) {
        val buffer = newByteBuffer(8 + 4).putLong(UserStore.id).putInt(status)
        sendPacket(6, 310037, buffer)
    }

    @JvmStatic
    fun sendCallCharge(otherId: Long, channelId: Int, cost: Int, time: Int) {
        if (channelId == 0) return
        val buffer = newByteBuffer(28).putLong(UserStore.id)
            .putLong(otherId).putInt(channelId).putInt(cost).putInt(time)
        sendPacket(6, 310010, buffer)
    }

    @JvmStatic
    fun sendChatMessage(toId: Long, content: String) {
        val bytes = content.toByteArray()
        val buffer = newByteBuffer(4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1)
            .putInt(0)
            .putLong(UserStore.id)
            .putLong(toId)
        buffer.position(buffer.position() + 64) // otherName
        buffer.position(buffer.position() + 256) // otherHead
        buffer.putInt(bytes.size + 1)
            .put(bytes)
        // trailing zero terminator
        buffer.position(buffer.position() + 1)
        sendPacket(6, 320001, buffer)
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
        if (webSocket == null || !webSocket.send(bytes.toByteString())) {
            reconnect()?.send(bytes.toByteString())
        }
    }

    @JvmStatic
    fun newByteBuffer(capacity: Int): ByteBuffer {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN)
    }
}
