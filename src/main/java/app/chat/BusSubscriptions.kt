package app.chat

/**
 * The login of this session: user id, token and login type, kept for re-login and for the
 * requests that carry the token. The Kotlin names [userId]/[token]/[loginState] are the same
 * values as the Java fields [lastTimestamp]/[lastLabel]/[lastCount].
 */
object BusSubscriptions {
    @JvmField
    var lastTimestamp: Long = 0L

    @JvmField
    var lastLabel: String? = null

    @JvmField
    var lastCount: Int = 0

    var userId: Long
        get() = lastTimestamp
        set(value) {
            lastTimestamp = value
        }

    var token: String?
        get() = lastLabel
        set(value) {
            lastLabel = value
        }

    /** The login type (LoginSuccessConsumer3's name for [loginState]). */
    var loginType: Int
        get() = lastCount
        set(value) {
            lastCount = value
        }

    var loginState: Int
        get() = lastCount
        set(value) {
            lastCount = value
        }
}
