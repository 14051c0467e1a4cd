/*
 * Holds the signed-in user's state for the whole process. LiveData fields carry the profile values
 * that observers watch, and plain vars hold values that are read directly. init copies a login
 * reply into both kinds, and logout resets the identity fields and tears down the socket login,
 * database, notifications and chat login. Login status depends only on id being positive. The auth
 * update methods use setValue, so they must run on the main thread, and updateAuthWx and
 * updatePhone need liveAuthInfo to already hold a value.
 */
package app.model

import app.util.AppUtils

import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import androidx.lifecycle.MutableLiveData
import app.main.MainApplication
import app.chat.ChatService
import app.chat.LogoutCallback
import app.chat2.DatabaseHelper
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import java.util.concurrent.atomic.AtomicInteger

object UserSession {
    val liveName = MutableLiveData<String>()
    val livePhoto = MutableLiveData<String>()
    val liveSign = MutableLiveData<String>()
    val liveBirthday = MutableLiveData<String>()
    val liveFansNum = MutableLiveData(0)
    val liveFollowNum = MutableLiveData(0)
    val liveVipLevel = MutableLiveData(0)
    @JvmStatic
    var liveCash = MutableLiveData(0.0)
    var liveGralCash = MutableLiveData(0.0)
    var liveNotDisturb = MutableLiveData<Int>()
    val liveVipExpireDay = MutableLiveData(0)
    val liveHide = MutableLiveData<Int>()
    val liveEachFollowNum = MutableLiveData(0)

    @JvmStatic
    var id = 0L

    /** The "checking" flag of the last login reply (UserProfile2.checking). */
    @JvmStatic
    var checking = false

    /**
     * -1 means neither boy nor girl, since isBoy checks 1 and isGirl checks 0; logout resets it to
     * -1.
     */
    var gender = -1

    var phoneNum = 0L

    var infoComplete = 0
    var completeAllInfo = true
    var fillStyle = true
    val liveAuthInfo = MutableLiveData<AuthStatus>()

    val liveRemoteVisitorCount = MutableLiveData<Int>()

    var visitorNum = 0
    var charmLevel = 0
    var wealthLevel = 0
    val liveFreeCallTimes = MutableLiveData<Int>()

    var agoraId: String? = null
    var webToken: String? = null
    var inviteId: String? = null
    var inviteType: String? = null
    /**
     * The AtomicInteger keeps concurrent increments from being lost, and the LiveData only mirrors
     * it. For example, with a count of 2, plusMomentNotifyCount(3) posts 5.
     */
    private val momentNotifyCount = AtomicInteger(0)
    val liveMomentNotifyCount = MutableLiveData<Int>()

    /**
     * 用户映射的环信s账号
     */
    val liveHXAccount = MutableLiveData<Credentials>()

    /**
     * A positive id means logged in; init sets id from the reply, and logout sets it back to 0.
     */
    val isLogin: Boolean
        @JvmStatic get() = id > 0L
    val isLogout get() = id <= 0L
    val isAuthPhone get() = phoneNum > 0L
    val isBoy get() = gender == 1
    val isGirl get() = gender == 0
    val isAuthRealName get() = liveAuthInfo.value?.isAuthRealName() == true
    val isAuthRealPeople get() = liveAuthInfo.value?.isAuthRealPeople() == true

    val nickname: String? get() = liveName.value
    val photo: String? get() = livePhoto.value
    val sign: String? get() = liveSign.value
    /**
     * A LiveData that has not received a value yet reads as 0 here.
     */
    val vipExpireDay: Int get() = liveVipExpireDay.value ?: 0
    val vipLevel: Int get() = liveVipLevel.value ?: 0

    fun haveFreeCallTimes(): Boolean = (liveFreeCallTimes.value ?: 0) > 0

    fun clearMomentNotifyCount() {
        momentNotifyCount.set(0)
        liveMomentNotifyCount.postValue(0)
    }

    fun plusMomentNotifyCount(delta: Int = 1) {
        liveMomentNotifyCount.postValue(momentNotifyCount.addAndGet(delta))
    }


    /**
     * 状态初始化
     */
    fun init(loginSuccess: UserProfile2) {
        // id is assigned at once, so isLogin is true right away. The posted LiveData values only
        // reach getters such as nickname later, on the main thread.
        id = loginSuccess.id

        liveName.postValue(loginSuccess.nickname)
        livePhoto.postValue(loginSuccess.photo)
        liveSign.postValue(loginSuccess.sign)
        liveBirthday.postValue(loginSuccess.birthday)
        gender = loginSuccess.gender

        phoneNum = loginSuccess.telNum
        liveFansNum.postValue(loginSuccess.fansNum)
        liveFollowNum.postValue(loginSuccess.followNum)

        visitorNum = loginSuccess.visitorNum
        charmLevel = loginSuccess.charmLevel
        wealthLevel = loginSuccess.wealthLevel

        liveVipLevel.postValue(loginSuccess.vipLevel)
        liveCash.postValue(loginSuccess.liveCash)
        liveGralCash.postValue(loginSuccess.liveGralCash)

        webToken = loginSuccess.webToken

        agoraId = loginSuccess.agoraId
        infoComplete = loginSuccess.infoComplete
        liveNotDisturb.postValue(loginSuccess.notDisturb)

        liveVipExpireDay.postValue(loginSuccess.vipExpireDay)
        liveHide.postValue(loginSuccess.hide)
        liveEachFollowNum.postValue(loginSuccess.eachFollowNum)
        completeAllInfo = loginSuccess.completeAllInfo
        fillStyle = loginSuccess.fillStyle
    }

    fun logout() {
        id = 0L
        webToken = null
        phoneNum = 0L
        gender = -1

        LoginSession.clear()

        // 清除长连接的登录状态
        SocketClient.account = null
        SocketClient.password = null
        SocketClient.autoLogin = 0
        SocketClient.loginMode = 0
        // This packet goes out while SocketClient.webSocket is still set; the reference is cleared
        // only on the next line.
        SocketClient.sendPacket(0, 1021, null)
        SocketClient.webSocket = null

        // 在关闭锁内关闭数据库
        val database = DatabaseHelper.database
        // The close runs under the database's close write lock (RoomDatabase.close), so holders of
        // that lock never see it half-closed.
        if (database != null && database.isOpen) {
            database.close()
        }
        // The reference is cleared even when the database was already closed, so later readers get
        // null.
        DatabaseHelper.database = null
        val notificationManager = MainApplication.get()
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        // The message listener is removed before the chat logout, and both steps run only if the
        // SDK reports an earlier login.
        if (ChatClient.getInstance().isLoggedInBefore) {
            EMClient.getInstance().chatManager()
                .removeMessageListener(ChatService.messageListener)
            ChatClient.getInstance().logout(true, LogoutCallback())
        }
        // The LiveData fields other than this one keep their last values until the next init
        // overwrites them.
        liveHXAccount.postValue(null)

        // 华为渠道：重置用户协议的同意状态
        val supportedBrand = arrayOf("huawei")
        // Only a channel equal to the first array entry resets the stored agreement flag to false.
        if (AppUtils.channel() == supportedBrand[0]) {
            PreferenceUtil.putBoolean("agree_user_agreement", false)
        }
    }

    fun updateAuthInfo(authInfo: AuthStatus) {
        // The phone flag comes from the stored number, so a phoneNum of 0 marks the phone as not
        // authorised.
        authInfo.setAuthPhone(phoneNum > 0L)
        liveAuthInfo.setValue(authInfo)
    }

    fun updateAuthWx() {
        // The !! throws if updateAuthInfo has never set a value. The same object is changed and
        // set again so that observers are notified.
        val authInfo = liveAuthInfo.value!!
        authInfo.setAuthWx(0)
        liveAuthInfo.setValue(authInfo)
    }

    fun updatePhone(phoneNum: Long) {
        this.phoneNum = phoneNum
        // Like updateAuthWx, this needs a value set earlier; the flag follows the new number, so
        // passing 0 clears it.
        val authInfo = liveAuthInfo.value!!
        authInfo.setAuthPhone(phoneNum > 0L)
        liveAuthInfo.setValue(authInfo)
    }
}
