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

    /** The config's entry, else the h5 host's page (a first launch asks before the config loads). */
    @JvmStatic
    val userAgreementUrl: String?
        get() = values["userAgreement"] ?: "https://h5.host.example/agreement?newpage=1&pagepercent=0"

    @JvmStatic
    val privacyPolicyUrl: String?
        get() = values["privacyPolicy"] ?: "https://h5.host.example/privacy?newpage=1&pagepercent=0"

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
