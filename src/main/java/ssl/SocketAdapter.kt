package ssl

import javax.net.ssl.SSLSocket

import okhttp3.Protocol as w

/**
 * Applies TLS extensions such as ALPN to an [SSLSocket] and reads back the negotiated protocol.
 */
interface SocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * May return null, for example when the socket is not one this adapter handles.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /** Called when TLS is expected on a socket and configures the socket.  */
    fun configure(
      sslSocket: SSLSocket,
      hostname: String?,
      protocols: List<@JvmWildcard w>
    )

    fun isSupported(): Boolean
}
