/*
 * Parses a user's full profile from a ByteReader, each property consuming the next field as it
 * initializes. Kotlin runs property initializers and the init block in source order, so the
 * declaration order here is the wire layout: moving, adding or removing a property shifts every
 * later read. Building an instance also writes the parsed ID into UserSession.
 */
package app.model

import app.buffer2.ByteReader

/**
 * 用户详细信息
 */
class UserProfile2 constructor(buffer: ByteReader) {
    /**
     * First field read; its value also becomes UserSession.id in init.
     */
    val id = buffer.readLong()

    /**
     * 用户昵称
     */
    val nickname = buffer.readString(64)

    /**
     * 用户头像
     */
    val photo : String= buffer.readString(200)

    /**
     * 个性签名
     */
    val sign = buffer.readString(128)

    /**
     * 出生日期
     */
    val birthday = buffer.readString(32)

    /**
     * 性别
     */
    val gender = buffer.readInt()

    /**
     * 手机号
     */
    val telNum = buffer.readLong()

    /**
     * 粉丝数
     */
    val fansNum = buffer.readInt()

    /**
     * 关注数
     */
    val followNum = buffer.readInt()

    /**
     * 访客数
     */
    val visitorNum = buffer.readInt()

    /**
     * 魅力等级
     */
    val charmLevel = buffer.readInt()

    /**
     * 财富等级
     */
    val wealthLevel = buffer.readInt()

    /**
     * VIP等级
     */
    val vipLevel = buffer.readInt()

    /**
     * 钱包余额
     */
    val liveCash = buffer.readDouble()

    /**
     * 虚拟币余额
     */
    val liveGralCash = buffer.readDouble()

    val webToken = buffer.readString(33)

    val agoraId = buffer.readString(67)

    /**
     * 用户信息是否完整
     */
    val infoComplete = buffer.readInt()

    /**
     * 免打扰
     */
    val notDisturb = buffer.readInt()

    /**
     * VIP剩余天数
     */
    val vipExpireDay = buffer.readInt()

    /**
     * 是否隐藏
     */
    val hide = buffer.readInt()

    /**
     * 互相关注数
     */
    val eachFollowNum = buffer.readInt()

    /**
     * 是否在审核中，是为true
     */
    val checking = buffer.readInt() == 1

    /**
     * 是否是完善的女神
     */
    val completeAllInfo = buffer.readInt() == 1

    /**
     * 是否是需要显示的富豪用户
     */
    val fillStyle = buffer.readInt() == 1

    /**
     * 是否是断线重连登录
     */
    val isReconnection = UserSession.isLogin

    /**
     * Runs after every property, so isReconnection has already captured UserSession.isLogin from
     * before this ID is stored.
     */
    init {
        UserSession.id = id
    }
}
