/*
 * Adapts the platform TLS socket API of Android 10 and later to SocketAdapter, turning on session
 * tickets and setting the ALPN protocol list on sockets that the platform supports.
 */
package ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform as TlsPlatform
import javax.net.ssl.SSLSocket
import java.io.IOException

@SuppressLint("NewApi")
class Api29SocketAdapter : SocketAdapter {

    @SuppressLint("NewApi")
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return sslSocket.applicationProtocol.let {

            // An empty string means no protocol was agreed, so it is reported as null.
            if (it == null || it == "") {
                null
            } else {
                it
            }
        }
    }

    @SuppressLint("NewApi")
    override fun configure(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
           SSLSockets.setUseSessionTickets(sslSocket, true)

            val sslParameters = sslSocket.sslParameters

            // OkHttp turns the protocol list into ALPN names.
            sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray<String?>()

            // The edited parameters take effect only once they are assigned back to the socket.
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // An IllegalArgumentException from the platform calls is rethrown as IOException,
            // which the connection code can handle.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean {
        // Both checks are needed because SSLSockets exists only on Android from API 29.
        return TlsPlatform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
