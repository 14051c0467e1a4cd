package app.network

/** Network switching rules read by the HTTP-DNS side. */
object NetworkPolicy {
    @JvmField
    var forbidMobileNet2Wifi = false

    @JvmField
    var forbidWifi2MobileNet = false

    /** How many times a failed request is retried. */
    @JvmField
    var retry = 0
}

/**
 * The HTTP-DNS resolver handed to [app.http.HttpConfig.httpDns]. No HTTP-DNS service is used here:
 * [lookup] answers with the system resolver.
 */
class DnsResolver(val builder: Builder) {
    fun lookup(host: String): List<java.net.InetAddress> = java.net.InetAddress.getAllByName(host).toList()

    class Builder {
        var timeoutMillis: Long = 5000
    }
}
