/*
 * Checks a server's certificate chain against the platform trust store with hostname-aware checks
 * and returns the chain the platform validated. Equality and hashing use only the wrapped trust
 * manager's identity, so two instances wrapping the same manager are equal.
 */
package ssl

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner as ChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Checks a server certificate chain for a hostname with [X509TrustManagerExtensions].
 */
class ExtensionsTrustManager(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : ChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override  fun clean(
        chain: List<Certificate>,
        hostname: String,
    ): List<X509Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as Collection<X509Certificate>).toTypedArray()
        try {
            // The key type is fixed as "RSA", and the hostname goes to the platform check.
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // A failed check becomes SSLPeerUnverifiedException, keeping the original as its
            // cause.
            val peerUnverifiedException = SSLPeerUnverifiedException(ce.message)
            peerUnverifiedException.initCause(ce)
            throw peerUnverifiedException
        }
    }

    override fun equals(other: Any?): Boolean {
        // The extensions object is ignored, so two instances wrapping the same trust manager are
        // equal.
        return other is ExtensionsTrustManager && other.trustManager === this.trustManager
    }

    /**
     * The identity hash of the trust manager matches the identity test in equals.
     */
    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
