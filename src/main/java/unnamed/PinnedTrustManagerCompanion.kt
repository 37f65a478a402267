/*
 * The certificate rules PinnedTrustManager applies, the same ones CertificateTrust uses: a pin is
 * the lowercase hex SHA-256 of the certificate's DER encoding, and a certificate is valid for a
 * host when its DNS or IP alternative names (else its CN) match it.
 */
package unnamed

import java.security.cert.X509Certificate

class PinnedTrustManagerCompanion {
    companion object {
        @JvmStatic
        fun pinOf(certificate: X509Certificate): String = CertificateTrust.fingerprint(certificate)

        @JvmStatic
        fun isValidFor(hostname: String, certificate: X509Certificate): Boolean =
            CertificateTrust.matchesHost(certificate, hostname)
    }
}
