/*
 * Web Key Directory client: finds the OpenPGP keys a mail domain publishes for an address. The
 * address's local part (lower-cased) is hashed with SHA-1 and Z-Base-32 encoded, and the key file
 * is fetched from the advanced location (openpgpkey.<domain>), then the direct one (<domain>).
 * baseUrls gives those locations for a domain; tests point it at a local server. The app keeps one
 * client in MailSyncManager.registry (wkdLookup()).
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WkdLookup(
    private val baseUrls: (domain: String) -> List<String> = { domain ->
        listOf(
            "https://openpgpkey.$domain/.well-known/openpgpkey/$domain",
            "https://$domain/.well-known/openpgpkey",
        )
    },
) {
    /**
     * The keys published for the address; empty when no location has any. WkdException when the
     * address has no domain or every location failed for another reason than "not found".
     */
    suspend fun fetchKeys(email: String): List<Any?> = withContext(Dispatchers.IO) {
        val at = email.lastIndexOf('@')
        if (at <= 0 || at == email.length - 1) throw WkdException("Not an email address: $email", null)
        val local = email.substring(0, at)
        val domain = email.substring(at + 1).trim().lowercase(Locale.ROOT)
        val hash = zBase32(MessageDigest.getInstance("SHA-1").digest(local.lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8)))
        val query = "?l=" + URLEncoder.encode(local, "UTF-8")
        var failure: IOException? = null
        for (base in baseUrls(domain)) {
            val bytes = try {
                fetch(URL("$base/hu/$hash$query"))
            } catch (e: IOException) {
                if (failure !is NotFound) failure = e
                continue
            } ?: continue
            val keys = PgpUtil.parseKeyRings(bytes).toList()
            if (keys.isNotEmpty()) return@withContext keys
        }
        if (failure != null && failure !is NotFound) throw WkdException("Key lookup for $domain failed", failure)
        emptyList()
    }

    /** The body of a successful response; null for 404 (no key published there). */
    private fun fetch(url: URL): ByteArray? {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            connection.instanceFollowRedirects = true
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_NOT_FOUND) throw NotFound()
            if (code !in 200..299) throw IOException("HTTP $code from $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    private class NotFound : IOException()

    companion object {
        private const val ALPHABET = "ybndrfg8ejkmcpqxot1uwisza345h769"

        /** Z-Base-32 (RFC 6189) of the bytes, 5 bits per character, most significant first. */
        @JvmStatic
        fun zBase32(data: ByteArray): String {
            val out = StringBuilder()
            var buffer = 0
            var bits = 0
            for (b in data) {
                buffer = (buffer shl 8) or (b.toInt() and 0xff)
                bits += 8
                while (bits >= 5) {
                    out.append(ALPHABET[(buffer shr (bits - 5)) and 31])
                    bits -= 5
                }
            }
            if (bits > 0) out.append(ALPHABET[(buffer shl (5 - bits)) and 31])
            return out.toString()
        }
    }
}

/** A Web Key Directory lookup that failed (the domain's servers could not be reached or answered an error). */
class WkdException(message: String, cause: Throwable?) : IOException(message, cause)

/** The app's WKD client, kept in the registry so every screen shares it. */
fun MailSyncManager.wkdLookup(): WkdLookup = registry.getOrPut(WkdLookup::class.java) { WkdLookup() } as WkdLookup
