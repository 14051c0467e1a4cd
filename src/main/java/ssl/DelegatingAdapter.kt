/*
 * Builds its real adapter lazily from the Factory on the first socket the factory matches, then
 * reuses it for every later socket. Creation happens under synchronized(this), so concurrent
 * callers create at most one, while the forwarded call runs outside the lock. Until some socket
 * matches, getSelectedProtocol returns null and configure does nothing.
 */
package ssl

import javax.net.ssl.SSLSocket

import okhttp3.Protocol as w

class DelegatingAdapter(val factory: Factory) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return factory.matchesSocket(sslSocket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return synchronized(this) {
      if (delegate == null && factory.matchesSocket(sslSocket)) {
        delegate = factory.createAdapter(sslSocket)
      }
      delegate
    }?.getSelectedProtocol(sslSocket)
  }

  override fun configure(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmWildcard w>
  ) {
    synchronized(this) {
      if (delegate == null && factory.matchesSocket(sslSocket)) {
        delegate = factory.createAdapter(sslSocket)
      }
      delegate
    }?.configure(sslSocket, hostname, protocols)
  }

  override fun isSupported(): Boolean = true

  interface Factory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun createAdapter(sslSocket: SSLSocket): SocketAdapter
  }
}
