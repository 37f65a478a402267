/*
 * Decides which server certificates a connection to one host accepts. A chain is accepted when the
 * platform trusts it and it names the host, or when the leaf certificate's SHA-256 fingerprint is
 * among those the user chose to trust for the account. A rejected leaf is kept in
 * lastFailedCertificate so the error can offer to trust it. socketFactory gives JavaMail sockets
 * that use this decision.
 */
package unnamed

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CertificateTrust(
    @JvmField val host: String,
    // Lowercase hex SHA-256 fingerprints, with or without colons.
    trusted: Collection<String>,
) : X509TrustManager {
    private val pins: Set<String> = trusted.map { normalize(it) }.toSet()

    private val platform: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    // The leaf of the last chain this manager rejected; callers clear it before connecting.
    @Volatile
    @JvmField
    var lastFailedCertificate: X509Certificate? = null

    val socketFactory: Lazy<SSLSocketFactory> = lazy {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(this), null)
        HostSocketFactory(context.socketFactory, host)
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        throw CertificateException("Not a server")
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val leaf = chain?.firstOrNull() ?: throw CertificateException("No certificate")
        // A certificate the user trusted for this account is accepted as it is.
        if (fingerprint(leaf) in pins) return
        try {
            platform.checkServerTrusted(chain, authType)
            if (!matchesHost(leaf, host)) throw CertificateException("Certificate isn't for $host")
        } catch (e: CertificateException) {
            lastFailedCertificate = leaf
            throw e
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers

    companion object {
        @JvmStatic
        fun create(host: String, trusted: Collection<String>?): CertificateTrust =
            CertificateTrust(host, trusted ?: emptyList())

        // Lowercase hex of the SHA-256 of the certificate's DER encoding, without separators.
        @JvmStatic
        fun fingerprint(certificate: X509Certificate): String =
            MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
                .joinToString("") { String.format(Locale.ROOT, "%02x", it.toInt() and 0xff) }

        private fun normalize(value: String): String = value.replace(":", "").trim().lowercase(Locale.ROOT)

        /**
         * Compares the host with the certificate's DNS and IP subject alternative names, allowing
         * one leading wildcard label. Without alternative names the subject's CN is used.
         */
        internal fun matchesHost(certificate: X509Certificate, host: String): Boolean {
            val name = host.trim().trimEnd('.').lowercase(Locale.ROOT)
            val altNames = runCatching { certificate.subjectAlternativeNames }.getOrNull()
            val candidates = ArrayList<String>()
            if (altNames != null) {
                for (entry in altNames) {
                    val type = entry.getOrNull(0) as? Int ?: continue
                    val value = entry.getOrNull(1) as? String ?: continue
                    if (type == 7) {
                        // IP addresses must match exactly.
                        if (runCatching { InetAddress.getByName(value) == InetAddress.getByName(name) }
                                .getOrDefault(false) && isIpLiteral(name)) return true
                    } else if (type == 2) {
                        candidates.add(value)
                    }
                }
            }
            if (altNames == null || candidates.isEmpty()) {
                val cn = Regex("(?i)(?:^|,)\\s*CN=([^,]+)").find(certificate.subjectX500Principal.name)
                cn?.groupValues?.get(1)?.let { candidates.add(it.trim()) }
            }
            return candidates.any { matchesPattern(it.trimEnd('.').lowercase(Locale.ROOT), name) }
        }

        private fun isIpLiteral(name: String): Boolean =
            name.contains(':') || name.all { it.isDigit() || it == '.' }

        private fun matchesPattern(pattern: String, name: String): Boolean {
            if (!pattern.startsWith("*.")) return pattern == name
            val suffix = pattern.substring(1)
            // The wildcard stands for exactly one label.
            return name.endsWith(suffix) && name.length > suffix.length &&
                name.substring(0, name.length - suffix.length).indexOf('.') < 0
        }
    }

    /**
     * Sets SNI to the account host on every socket, since JavaMail's own host check is turned off
     * in favour of the trust manager above.
     */
    private class HostSocketFactory(private val delegate: SSLSocketFactory, private val host: String) : SSLSocketFactory() {
        override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

        override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

        private fun prepare(socket: Socket): Socket {
            if (socket is SSLSocket && !isIpLiteral(host)) {
                runCatching {
                    val parameters = socket.sslParameters
                    parameters.serverNames = listOf(SNIHostName(host))
                    socket.sslParameters = parameters
                }
            }
            return socket
        }

        override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
            prepare(delegate.createSocket(s, host, port, autoClose))

        override fun createSocket(): Socket = prepare(delegate.createSocket())

        override fun createSocket(host: String?, port: Int): Socket = prepare(delegate.createSocket(host, port))

        override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
            prepare(delegate.createSocket(host, port, localHost, localPort))

        override fun createSocket(host: InetAddress?, port: Int): Socket = prepare(delegate.createSocket(host, port))

        override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
            prepare(delegate.createSocket(address, port, localAddress, localPort))
    }
}
