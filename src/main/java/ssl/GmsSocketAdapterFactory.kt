package ssl

import javax.net.ssl.SSLSocket

class GmsSocketAdapterFactory : DelegatingAdapter.Factory {
    /** @return true for sockets whose class is in the GMS Conscrypt package. */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing dot stops packages that merely share this prefix from matching.
        return sslSocket.javaClass.name.startsWith("$packagePrefix.")
    }

    /** @return an adapter for the socket's OpenSSLSocketImpl class. */
    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        var socketClass: Class<*> = sslSocket.javaClass

        // This walks up from the concrete class. Reaching the top without finding
        // OpenSSLSocketImpl throws an AssertionError.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${sslSocket.javaClass}")
        }
        return OpenSslSocketAdapter(socketClass)
    }

    val packagePrefix="com.google.android.gms.org.conscrypt"
}
