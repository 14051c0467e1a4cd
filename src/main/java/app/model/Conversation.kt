/*
 * Holds one chat message as a mutable data class. Sender fields sit in the nested Sender, and send
 * parameters sit in a ChatAttachment that most read-state, call, size and link accessors forward
 * to. Methods such as markRead, setUrl and setThumbUrl change that attachment in place. Data-class
 * copy is shallow, so a copy shares the same attachment object.
 */
package app.model

data class Conversation(

    var id: Long = 0,

    /** 消息标志。大于0说明消息已发送成功  */
    var msgId: Long = 0,

    /** 临时消息标志  */
    var localId: Long = 0,

    /** 消息类型  */
    var type: Int = 0,

    /** 消息时间戳 ms  */
    var timestamp: Long = 0,

    /** 聊天  */
    var text: String? = null,

    /** 当前消息对应的发送参数  */
    var attach: ChatAttachment = ChatAttachment(),

    /** 发送人  */
    var user: Sender = Sender(),

    /** 当前用户id  */
    var userId: Long = 0,

    /** 交谈的人id  */
    var otherId: Long = 0,
    var otherName: String = "",
    var otherHead: String = ""
    ) {

    class Sender(
        val useridx: Long = 0,
        val nickname: String? = null,
        val headPic: String? = null
    );

        /**
         * Declared in the class body, so retry, uploading and userDetail are left out of equals,
         * hashCode, toString, copy and the componentN functions.
         */
        var retry: Int = 0;
        /**
         * 消息上传文件的状态。
         */
        var uploading: Int = 0;

        var userDetail: UserDetail? = null;

    /**
     * 当前消息是否来自自己
     */
    fun fromMe(): Boolean = userId == user.useridx

    val fromId: Long
        get() = user.useridx

    val fromName: String?
        get() = user.nickname

    val fromHead: String?
        get() = user.headPic

    /** 当前消息是否一位服务器收到 */
    fun fromServer(): Boolean = msgId > 0

    fun isMomentMsg(): Boolean = type == 7

    fun isCallMsg(): Boolean = type == 5

    fun isAccostMsg(): Boolean = 9 == type

    fun isSystemMsg(): Boolean = 12 == type

    fun isSendSuccess(): Boolean = msgId > 0

    fun isRedPacketAccostMsg(): Boolean =  type == 11

    fun isRemindMsg(): Boolean = type == 99

    fun isServiceMenuMessage(): Boolean = type == 100

    fun isRead(): Boolean = attach.isRead

    fun isVoiceCall(): Boolean = attach.isVoiceCall

    fun isLingHun(): Boolean = attach.isLingHun

    fun isMissedCall(): Boolean = attach.isMissedCall

    /**
     * Only for type 9 is the attachment's own type used; every other type is returned unchanged.
     */
    val realType: Int
        get() = if (type == 9) attach.realType else type

    /**
     * A null previous message counts as timestamp 0. Example: timestamps 1,000,000 and 800,000
     * differ by 200,000 ms, which is under the 300,000 ms limit, so the result is false.
     */
    fun moreThan5Minute(lastChat: Conversation?): Boolean =
        timestamp - (lastChat?.timestamp?: 0) > 5 * 60 * 1000L

    fun markRead() = attach.markRead()

    fun setThumbUrl(thumbUrl: String?) { attach.thumbUrl = thumbUrl }

    fun setUrl(url: String?) { attach.url = url }

    fun voiceStatus(): Int = attach.voiceStatus

    fun markWantGiftSuccess() = attach.markWantGiftSuccess()

    fun wantGiftSuccess(): Boolean = attach.wantGiftSuccess()

    val width: Int
        get() = attach.width

    val height: Int
        get() = attach.height

    val url: String?
        get() = attach.link
}
