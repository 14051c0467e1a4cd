/*
 * Drives ALPN and session tickets on Conscrypt TLS sockets for OkHttp. Each socket method first
 * checks that the socket is a Conscrypt socket and otherwise does nothing or returns null.
 * configure sets the protocol names to offer, and getSelectedProtocol later reads back the one
 * negotiated. FACTORY lets a DelegatingAdapter build an instance lazily, only once the Conscrypt
 * platform is supported and a Conscrypt socket appears.
 */
package ssl

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

import okhttp3.Protocol as w

class ConscryptAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (matchesSocket(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }
  }

  override fun configure(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmWildcard w>
  ) {
    if (matchesSocket(sslSocket)) {
      // Enable session tickets.
      Conscrypt.setUseSessionTickets(sslSocket, true)
      val protocolNames = okhttp3.internal.platform.Platform.alpnProtocolNames(protocols).toTypedArray()
      Conscrypt.setApplicationProtocols(sslSocket,protocolNames)
    }
  }

  override fun isSupported(): Boolean = okhttp3.internal.platform.ConscryptPlatform.isSupported

  companion object {
    val FACTORY: DelegatingAdapter.Factory = object : DelegatingAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket) = okhttp3.internal.platform.ConscryptPlatform.isSupported &&
          Conscrypt.isConscrypt(sslSocket)

      override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = ConscryptAdapter()
    }
  }
}
