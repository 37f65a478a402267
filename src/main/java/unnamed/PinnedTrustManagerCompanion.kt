/*
 * PinnedTrustManager's companion: forHost builds the manager for one host (the platform's trust
 * manager as delegate, the pins the user trusted for the account, and a lazy socket factory for
 * JavaMail that uses it), and the certificate rules it applies: a pin is the lowercase hex SHA-256
 * of the certificate's DER encoding, and a certificate is valid for a host when its DNS or IP
 * alternative names (else its CN) match it. CertificateTrust is the name the Kotlin callers use.
 */
package unnamed

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.TreeSet
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

typealias CertificateTrust = PinnedTrustManager

class PinnedTrustManagerCompanion {
    companion object {
        private val platform: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /** The manager for host; trusted holds SHA-256 fingerprints, with or without colons. */
        @JvmStatic
        fun forHost(host: String, trusted: Collection<String>?): PinnedTrustManager {
            val manager = PinnedTrustManager()
            manager.hostname = host
            manager.pins = trusted.orEmpty().mapTo(TreeSet()) { it.replace(":", "").trim().lowercase(Locale.ROOT) }
            manager.delegate = platform
            manager.extra = mi3 {
                val context = SSLContext.getInstance("TLS")
                context.init(null, arrayOf(manager), null)
                HostSocketFactory(context.socketFactory, host)
            }
            return manager
        }

        /** forHost under the name MailSender uses. */
        @JvmStatic
        fun forServer(host: String, trusted: Collection<String>?): PinnedTrustManager = forHost(host, trusted)

        @JvmStatic
        fun pinOf(certificate: X509Certificate): String =
            MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
                .joinToString("") { String.format(Locale.ROOT, "%02x", it.toInt() and 0xff) }

        /**
         * Compares the host with the certificate's DNS and IP subject alternative names, allowing
         * one leading wildcard label. Without alternative names the subject's CN is used.
         */
        @JvmStatic
        fun isValidFor(hostname: String, certificate: X509Certificate): Boolean {
            val name = hostname.trim().trimEnd('.').lowercase(Locale.ROOT)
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
     * in favour of the trust manager.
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

/** The host the manager checks certificates for. */
val PinnedTrustManager.host: String
    get() = hostname

/** The lazy socket factory for JavaMail that uses the manager. */
val PinnedTrustManager.socketFactory: Lazy<*>
    get() = extra

/** The certificate the last connection rejected (cleared before connecting). */
var PinnedTrustManager.log: X509Certificate?
    get() = lastFailedCertificate
    set(value) {
        lastFailedCertificate = value
    }
