package ssl

import okhttp3.internal.platform.android.AndroidSocketAdapter
import javax.net.ssl.SSLSocket

/**
 * The adapter for sockets of an OpenSSLSocketImpl class (GMS Conscrypt): it hands each call on to OkHttp's
 * [AndroidSocketAdapter] for that class.
 */
class OpenSslSocketAdapter(socketClass: Class<*>) : SocketAdapter {
    @Suppress("UNCHECKED_CAST")
    private val served = AndroidSocketAdapter(socketClass as Class<in SSLSocket>)

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = served.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = served.getSelectedProtocol(sslSocket)

    override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<okhttp3.Protocol>) =
        served.configureTlsExtensions(sslSocket, hostname, protocols)

    override fun isSupported(): Boolean = served.isSupported()
}
