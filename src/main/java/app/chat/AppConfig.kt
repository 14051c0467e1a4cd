package app.chat

/**
 * Server-side settings fetched at start (`/api/v1/AppConfig/QueryList`): name -> value.
 * [values] and [configs] are the same map.
 */
object AppConfig {
    @JvmField
    val values: MutableMap<String, String?> = java.util.Collections.synchronizedMap(LinkedHashMap<String, String?>())

    @JvmStatic
    val configs: MutableMap<String, String?>
        get() = values

    @JvmStatic
    val userAgreementUrl: String?
        get() = values["userAgreement"]

    @JvmStatic
    val privacyPolicyUrl: String?
        get() = values["privacyPolicy"]

    private fun intValue(name: String, default: Int): Int = values[name]?.trim()?.toIntOrNull() ?: default

    /** Intimacy at which a profile's cover is unlocked. */
    @JvmStatic
    fun intimacyThreshold(): Int = intValue("intimacyThreshold", 0)

    /** Intimacy needed before images may be sent. */
    @JvmStatic
    fun imageLimit(): Int = intValue("imageLimit", 0)

    /** Intimacy needed before calls may be made. */
    @JvmStatic
    fun callLimit(): Int = intValue("callLimit", 0)

    /** Daily limit of speech interactions. */
    @JvmStatic
    fun getInteractionLimit(): Int = intValue("interactionLimit", 0)
}
