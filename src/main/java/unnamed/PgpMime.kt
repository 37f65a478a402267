/*
 * Finds PGP/MIME (RFC 3156) and S/MIME (RFC 8551) structures in a parsed message and cuts signed
 * parts out of the raw bytes exactly as they were sent, since detached signatures cover those
 * bytes. Also serializes and builds the body parts used when sending protected mail.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale
import javax.activation.DataHandler
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.internet.ContentType
import javax.mail.internet.MimeBodyPart
import javax.mail.util.ByteArrayDataSource

// multipart/encrypted with application/pgp-encrypted: data is the armored ciphertext.
class PgpMimeEncrypted(@JvmField val data: ByteArray)

// multipart/signed with application/pgp-signature: path of the signed part, armored signature.
class PgpMimeSigned(@JvmField val path: String, @JvmField val signature: ByteArray)

// application/pkcs7-mime enveloped-data: the DER or BER ContentInfo.
class SmimeEnveloped(@JvmField val data: ByteArray)

// application/pkcs7-mime signed-data, the content wrapped inside the signature.
class SmimeOpaque(@JvmField val data: ByteArray)

// multipart/signed with application/pkcs7-signature: path of the signed part, the signature bytes.
class SmimeDetached(@JvmField val path: String, @JvmField val signature: ByteArray)

internal object MimeTree {
    // Multiparts nested deeper than this are not searched for protected parts.
    const val MAX_DEPTH = 4

    // Largest protected part read into memory.
    const val MAX_BYTES = 33554432L

    fun contentType(part: Part): ContentType? = runCatching { ContentType(part.contentType) }.getOrNull()

    fun read(part: Part): ByteArray = part.inputStream.use { readAll(it) }

    fun readAll(stream: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        var total = 0L
        while (true) {
            val count = stream.read(buffer)
            if (count < 0) break
            total += count
            if (total > MAX_BYTES) throw IllegalStateException("part too large")
            out.write(buffer, 0, count)
        }
        return out.toByteArray()
    }

    fun child(path: String, index: Int): String = if (path.isEmpty()) (index + 1).toString() else "$path.${index + 1}"

    /**
     * Looks for a multipart/signed or multipart/encrypted at the top or as the first part of a
     * multipart/mixed, the way some clients wrap them, and returns what found gives for it.
     */
    fun <T> search(part: Part, path: String, depth: Int, found: (Part, ContentType, String) -> T?): T? {
        if (depth > MAX_DEPTH) return null
        val type = contentType(part) ?: return null
        found(part, type, path)?.let { return it }
        if (type.match("multipart/mixed")) {
            val multipart = part.content as? Multipart ?: return null
            if (multipart.count > 0) return search(multipart.getBodyPart(0), child(path, 0), depth + 1, found)
        }
        return null
    }
}

object PgpMime {
    /**
     * The PGP/MIME structure of the message, or null when it has none. depth is how deep part
     * already lies in the tree; callers start at 0.
     */
    @JvmStatic
    fun detect(message: Part, depth: Int): Any? = MimeTree.search(message, "", depth) { part, type, path ->
        val protocol = type.getParameter("protocol")?.lowercase(Locale.ROOT)
        when {
            type.match("multipart/encrypted") && protocol == "application/pgp-encrypted" -> {
                val multipart = part.content as? Multipart
                if (multipart != null && multipart.count >= 2) PgpMimeEncrypted(MimeTree.read(multipart.getBodyPart(1))) else null
            }
            type.match("multipart/signed") && protocol == "application/pgp-signature" -> {
                val multipart = part.content as? Multipart
                if (multipart != null && multipart.count >= 2) {
                    PgpMimeSigned(MimeTree.child(path, 0), MimeTree.read(multipart.getBodyPart(1)))
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * The bytes of the part at path ("1", "1.2", ...; "" is the whole entity) as they appear in
     * raw, headers included, without the line break that belongs to the following boundary. Null
     * when the structure doesn't allow it.
     */
    @JvmStatic
    fun extractPart(raw: ByteArray, path: String): ByteArray? {
        var entity = raw
        if (path.isEmpty()) return entity
        for (segment in path.split('.')) {
            val index = segment.toIntOrNull() ?: return null
            entity = RawMime.child(entity, index - 1) ?: return null
        }
        return entity
    }

    // The part as it will be sent, with its headers made final first.
    @JvmStatic
    fun partBytes(part: InnerBodyPart): ByteArray {
        part.updateHeaders()
        val out = ByteArrayOutputStream()
        part.writeTo(out)
        return out.toByteArray()
    }

    // A body part holding data as 7bit text of the given type, with a description and disposition.
    @JvmStatic
    fun createPart(data: ByteArray, contentType: String, description: String, disposition: String?): MimeBodyPart {
        val part = MimeBodyPart()
        part.dataHandler = DataHandler(ByteArrayDataSource(data, contentType))
        part.setHeader("Content-Type", contentType)
        part.setHeader("Content-Transfer-Encoding", "7bit")
        part.setHeader("Content-Description", description)
        if (disposition != null) part.setHeader("Content-Disposition", disposition)
        return part
    }

    // Line endings normalized to CRLF, as MIME requires for text.
    @JvmStatic
    fun toCrlf(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream(data.size + data.size / 32 + 2)
        var i = 0
        while (i < data.size) {
            val b = data[i]
            if (b == '\r'.code.toByte()) {
                out.write('\r'.code)
                out.write('\n'.code)
                if (i + 1 < data.size && data[i + 1] == '\n'.code.toByte()) i++
            } else if (b == '\n'.code.toByte()) {
                out.write('\r'.code)
                out.write('\n'.code)
            } else {
                out.write(b.toInt())
            }
            i++
        }
        return out.toByteArray()
    }
}

object Smime {
    @JvmStatic
    fun isSmimeType(mimeType: String): Boolean = when (mimeType.lowercase(Locale.ROOT)) {
        "application/pkcs7-mime", "application/x-pkcs7-mime",
        "application/pkcs7-signature", "application/x-pkcs7-signature" -> true
        else -> false
    }

    /**
     * The S/MIME structure of the message, or null when it has none, as SmimePartFinder finds it:
     * an enveloped or opaque signed application/pkcs7-mime body, or a multipart/signed with a
     * PKCS#7 signature, whose signed part is the first part of the multipart with its boundary.
     */
    @JvmStatic
    fun detect(message: Part, depth: Int): Any? = when (val found = SmimePartFinder.findSmimePart(message, depth)) {
        is EnvelopedContent -> SmimeEnveloped(found.data)
        is OpaqueSignedContent -> SmimeOpaque(found.data)
        is DetachedSignedContent -> signedPath(message, "", found.boundary)?.let { SmimeDetached(it, found.signature) }
        else -> null
    }

    // The path of the first part of the multipart whose boundary is boundary.
    private fun signedPath(part: Part, path: String, boundary: String): String? {
        val type = MimeTree.contentType(part)?.takeIf { it.match("multipart/*") } ?: return null
        if (type.getParameter("boundary") == boundary) return MimeTree.child(path, 0)
        val multipart = part.content as? Multipart ?: return null
        return (0 until multipart.count).firstNotNullOfOrNull { signedPath(multipart.getBodyPart(it), MimeTree.child(path, it), boundary) }
    }
}

/**
 * Splits raw MIME entities at their boundaries without re-encoding anything, so the bytes of a
 * part are exactly those received.
 */
internal object RawMime {
    // The index-th (0-based) body part of a multipart entity, or null.
    fun child(entity: ByteArray, index: Int): ByteArray? {
        val bodyStart = headerEnd(entity) ?: return null
        val headers = String(entity, 0, bodyStart, Charsets.ISO_8859_1)
        val boundary = boundaryOf(headers) ?: return null
        val delimiter = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<IntRange>()
        var lineStart = bodyStart
        var partStart = -1
        while (lineStart < entity.size) {
            var lineEnd = lineStart
            while (lineEnd < entity.size && entity[lineEnd] != '\n'.code.toByte()) lineEnd++
            if (startsWith(entity, lineStart, delimiter)) {
                val rest = lineStart + delimiter.size
                val closing = rest + 1 < entity.size && entity[rest] == '-'.code.toByte() && entity[rest + 1] == '-'.code.toByte()
                val trailingFrom = if (closing) rest + 2 else rest
                if (onlyWhitespace(entity, trailingFrom, lineEnd)) {
                    if (partStart >= 0) {
                        // The line break before the delimiter belongs to the delimiter.
                        var end = lineStart
                        if (end > partStart && entity[end - 1] == '\n'.code.toByte()) end--
                        if (end > partStart && entity[end - 1] == '\r'.code.toByte()) end--
                        parts.add(partStart until end)
                    }
                    if (closing) break
                    partStart = lineEnd + 1
                }
            }
            lineStart = lineEnd + 1
        }
        val range = parts.getOrNull(index) ?: return null
        return entity.copyOfRange(range.first, range.last + 1)
    }

    // Offset of the body: just after the empty line that ends the headers.
    private fun headerEnd(entity: ByteArray): Int? {
        var i = 0
        // An entity starting with an empty line has no headers.
        if (entity.isNotEmpty() && entity[0] == '\n'.code.toByte()) return 1
        if (entity.size > 1 && entity[0] == '\r'.code.toByte() && entity[1] == '\n'.code.toByte()) return 2
        while (i < entity.size) {
            if (entity[i] == '\n'.code.toByte()) {
                val next = i + 1
                if (next < entity.size && entity[next] == '\n'.code.toByte()) return next + 1
                if (next + 1 < entity.size && entity[next] == '\r'.code.toByte() && entity[next + 1] == '\n'.code.toByte()) {
                    return next + 2
                }
            }
            i++
        }
        return null
    }

    private fun boundaryOf(headers: String): String? {
        // Unfolds continuation lines before looking for Content-Type.
        val unfolded = headers.replace(Regex("\r?\n[ \t]+"), " ")
        val line = unfolded.lines().firstOrNull { it.startsWith("content-type:", ignoreCase = true) } ?: return null
        return runCatching { ContentType(line.substringAfter(':').trim()).getParameter("boundary") }.getOrNull()
    }

    private fun startsWith(data: ByteArray, offset: Int, prefix: ByteArray): Boolean {
        if (offset + prefix.size > data.size) return false
        for (i in prefix.indices) if (data[offset + i] != prefix[i]) return false
        return true
    }

    private fun onlyWhitespace(data: ByteArray, from: Int, to: Int): Boolean {
        for (i in from until to) {
            val b = data[i]
            if (b != ' '.code.toByte() && b != '\t'.code.toByte() && b != '\r'.code.toByte()) return false
        }
        return true
    }
}
