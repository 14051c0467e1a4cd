package push

/**
 * A vendor push token, stored by the push receivers in ListenerRegistry (key 1) and sent to the
 * socket server after login: [brand] (e.g. "AndroidXM"), [suffix] (e.g. "xiaomi", appended to the
 * package name) and the [token] (or the error code when registration failed).
 */
class PushRegistration(
    @JvmField val brand: String,
    @JvmField val suffix: String,
    @JvmField val token: String
)
