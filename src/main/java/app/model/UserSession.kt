package app.model

import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import androidx.activity.k_2
import androidx.lifecycle.e0_2
import app.base.AppContextHolder
import app.chat.ChatFlags
import app.chat.LogoutCallback
import app.chat2.DatabaseHelper
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import java.util.concurrent.atomic.AtomicInteger

object UserSession {
    val liveName = e0_2<String>()
    val livePhoto = e0_2<String>()
    val liveSign = e0_2<String>()
    val liveBirthday = e0_2<String>()
    val liveFansNum = e0_2(0)
    val liveFollowNum = e0_2(0)
    val liveVipLevel = e0_2(0)
    @JvmStatic
    var liveCash = e0_2(0.0)
    var liveGralCash = e0_2(0.0)
    var liveNotDisturb = e0_2<Int>()
    val liveVipExpireDay = e0_2(0)
    val liveHide = e0_2<Int>()
    val liveEachFollowNum = e0_2(0)

    @JvmStatic
    var id = 0L

    /**
     * The value -1 makes both isBoy and isGirl false.
     */
    var gender = -1

    var phoneNum = 0L

    var infoComplete = 0
    var completeAllInfo = true
    var fillStyle = true
    val liveAuthInfo = e0_2<AuthStatus>()

    val liveRemoteVisitorCount = e0_2<Int>()

    var visitorNum = 0
    var charmLevel = 0
    var wealthLevel = 0
    val liveFreeCallTimes = e0_2<Int>()

    var agoraId: String? = null
    var webToken: String? = null
    var inviteId: String? = null
    var inviteType: String? = null
    /**
     * This atomic counter holds the real total. The live value only receives snapshots, so
     * concurrent increments are not lost.
     */
    private val momentNotifyCount = AtomicInteger(0)
    val liveMomentNotifyCount = e0_2<Int>()

    /**
     * 用户映射的环信s账号
     */
    val liveHXAccount = e0_2<Credentials>()

    val isLogin: Boolean
        @JvmStatic get() = id > 0L
    val isLogout get() = id <= 0L
    val isAuthPhone get() = phoneNum > 0L
    val isBoy get() = gender == 1
    val isGirl get() = gender == 0
    val isAuthRealName get() = liveAuthInfo.d()?.isAuthRealName == true
    val isAuthRealPeople get() = liveAuthInfo.d()?.isAuthRealPeople == true

    val nickname: String? get() = liveName.d()
    val photo: String? get() = livePhoto.d()
    val sign: String? get() = liveSign.d()
    val vipExpireDay: Int get() = liveVipExpireDay.d() ?: 0
    val vipLevel: Int get() = liveVipLevel.d() ?: 0

    fun haveFreeCallTimes(): Boolean = (liveFreeCallTimes.d() ?: 0) > 0

    fun clearMomentNotifyCount() {
        momentNotifyCount.set(0)
        liveMomentNotifyCount.i(0)
    }

    fun plusMomentNotifyCount(delta: Int = 1) {
        // addAndGet publishes the new total. With a count of 2 and a delta of 3, observers receive
        // 5.
        liveMomentNotifyCount.i(momentNotifyCount.addAndGet(delta))
    }


    /**
     * 状态初始化
     */
    fun init(loginSuccess: UserProfile2) {
        // This does not reset auth info, the chat account or the moment count.
        id = loginSuccess.id

        liveName.i(loginSuccess.nickname)
        livePhoto.i(loginSuccess.photo)
        liveSign.i(loginSuccess.sign)
        liveBirthday.i(loginSuccess.birthday)
        gender = loginSuccess.gender

        phoneNum = loginSuccess.telNum
        liveFansNum.i(loginSuccess.fansNum)
        liveFollowNum.i(loginSuccess.followNum)

        visitorNum = loginSuccess.visitorNum
        charmLevel = loginSuccess.charmLevel
        wealthLevel = loginSuccess.wealthLevel

        liveVipLevel.i(loginSuccess.vipLevel)
        liveCash.i(loginSuccess.liveCash)
        liveGralCash.i(loginSuccess.liveGralCash)

        webToken = loginSuccess.webToken

        agoraId = loginSuccess.agoraId
        infoComplete = loginSuccess.infoComplete
        liveNotDisturb.i(loginSuccess.notDisturb)

        liveVipExpireDay.i(loginSuccess.vipExpireDay)
        liveHide.i(loginSuccess.hide)
        liveEachFollowNum.i(loginSuccess.eachFollowNum)
        completeAllInfo = loginSuccess.completeAllInfo
        fillStyle = loginSuccess.fillStyle
    }

    fun logout() {
        // A zero id makes isLogin false.
        id = 0L
        webToken = null
        phoneNum = 0L
        gender = -1

        LoginSession.clear()

        // 清除长连接的登录状态
        SocketClient.loginParam = null
        SocketClient.loginExtra = null
        SocketClient.loginFlag = 0
        SocketClient.loginState = 0
        // This packet must go out before the socket reference is dropped on the next line.
        SocketClient.sendPacket(0, 1021, null)
        SocketClient.webSocket = null

        // 在关闭锁内关闭数据库
        val database = DatabaseHelper.database
        // The close runs under the database's close write lock, so holders of that lock never see
        // it half-closed.
        if (database != null && database.isOpen()) {
            val lock = database.closeLock.writeLock()
            lock.lock()
            try {
                database.invalidationTracker.stop()
                database.openHelper.close()
            } finally {
                lock.unlock()
            }
        }
        // The reference is cleared even when the database was already closed, so nothing reuses
        // it.
        DatabaseHelper.database = null
        val notificationManager = AppContextHolder.getContext()
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        // Chat logout only happens after an earlier chat login. The listener is removed first, so
        // no messages are delivered during logout.
        if (ChatClient.getInstance().isLoggedInBefore) {
            EMClient.getInstance().chatManager()
                .removeMessageListener(ChatFlags.messageReceivedListener)
            ChatClient.getInstance().logout(true, LogoutCallback())
        }
        liveHXAccount.i(null)

        // 华为渠道：重置用户协议的同意状态
        val supportedBrand = arrayOf("huawei")
        if (k_2.l() == supportedBrand[0]) {
            PreferenceUtil.putBoolean("agree_user_agreement", false)
        }
    }

    fun updateAuthInfo(authInfo: AuthStatus) {
        // The phone flag is always derived from phoneNum and overrides whatever the incoming
        // object carried.
        authInfo.isAuthPhone = phoneNum > 0L
        liveAuthInfo.k(authInfo)
    }

    fun updateAuthWx() {
        // This throws if updateAuthInfo has not run since startup.
        val authInfo = liveAuthInfo.d()!!
        authInfo.isAuthWx = 0
        liveAuthInfo.k(authInfo)
    }

    fun updatePhone(phoneNum: Long) {
        this.phoneNum = phoneNum
        // This requires auth info to have been published already, or it throws.
        val authInfo = liveAuthInfo.d()!!
        authInfo.isAuthPhone = phoneNum > 0L
        liveAuthInfo.k(authInfo)
    }
}
