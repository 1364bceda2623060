/*
 * Produces a certificate list on demand, choosing its sources by kind. Kind 0 reads a list
 * straight from chainSource and a host string. Any other kind reads peer certificates from a
 * HandshakeInfo and takes the host from a ConnectionAddress url. Both paths hand the chain and
 * host to the container's chainCleaner, which is optional for kind 0 and required otherwise.
 */
package cert

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CertificateChainSupplier(
    @JvmField val pinner: LifecycleContainer,
    @JvmField val chainSource: Any,
    @JvmField val hostSource: Any,
    @JvmField val kind: Int,
) : Lambda<List<Certificate>?>(0), () -> List<Certificate>? {

    /**
     * Every kind falls to the else branch, so invoke only forwards to collectCertificates.
     */
    override fun invoke(): List<Certificate>? = when (kind) {
        else -> collectCertificates()
    }

    fun collectCertificates(): List<Certificate>? = when (kind) {
        0 -> {
            // let the cleaner rebuild the chain when one is set, keeping the original chain if it returns null
            val helper = pinner.chainCleaner
            val certs = if (helper != null) {
                @Suppress("UNCHECKED_CAST")
                val raw = chainSource as List<Certificate>
                helper.c(hostSource as String, raw) ?: raw
            } else {
                @Suppress("UNCHECKED_CAST")
                chainSource as List<Certificate>
            }
            // This cast throws ClassCastException if any entry, original or cleaned, is not an
            // X509Certificate.
            certs.map { it as X509Certificate }
        }
        else -> {
            // a cleaner is required here
            val helper = pinner.chainCleaner!!
            val handshake = chainSource as HandshakeInfo
            val certs = handshake.peerCertificates()
            helper.c((hostSource as ConnectionAddress).url.host, certs)
        }
    }
}
