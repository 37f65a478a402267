/*
 * One attachment of a parsed message: its dotted MIME part path (prefixed "pgp:" when it lives in
 * decrypted content), file name, type, size (-1 if unknown), Content-ID and whether it is an
 * inline image.
 */
package unnamed

data class AttachmentInfo(
    @JvmField val partId: String,
    @JvmField val fileName: String,
    @JvmField val mimeType: String,
    @JvmField val size: Long,
    @JvmField val contentId: String?,
    @JvmField val inline: Boolean,
)
