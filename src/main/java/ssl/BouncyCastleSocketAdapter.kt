/*
 * Adapts Bouncy Castle JSSE sockets to SocketAdapter, reading the agreed ALPN protocol and setting
 * the offered list. Its factory matches a socket only when the provider is usable and the socket
 * is a BCSSLSocket, then makes a fresh adapter for it.
 */
package ssl

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform as BouncyCastleSupport
import okhttp3.internal.platform.Platform as TlsPlatform

/**
 * An Android adapter for [BCSSLSocket], in the Legion of the Bouncy Castle JSSE provider.
 *
 */
class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This cast throws for a socket of any other class, so callers should check matchesSocket
        // first.
        return (sslSocket as BCSSLSocket).applicationProtocol.let {
            // An empty string means no protocol was agreed and is reported as null.
            if (it == null || it == "") {
                null
            } else {
                it
            }
        }
    }

    override fun configure(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of any other class are left untouched rather than failing the cast.
        if (!matchesSocket(sslSocket)) return

        (sslSocket as BCSSLSocket).let {
            val sslParameters: BCSSLParameters = it.parameters

            sslParameters.applicationProtocols =
                TlsPlatform.alpnProtocolNames(protocols).toTypedArray<String?>()

            // Assigning the parameters back is what applies the new protocol list to the socket.
            it.parameters = sslParameters
        }
    }

    override fun isSupported(): Boolean = BouncyCastleSupport.isSupported

    companion object {
        /**
         * Checking provider support first means the BCSSLSocket class is tested only when Bouncy
         * Castle is usable.
         */
        val FACTORY = object : DelegatingAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastleSupport.isSupported && sslSocket is BCSSLSocket

            override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
