/*
 * The protection found on a message, which the reader hands to the PGP or S/MIME engine: PGP/MIME
 * encrypted data, PGP/MIME signed bytes with their detached signature, S/MIME enveloped or opaque
 * signed data, S/MIME signed bytes with their detached signature, or inline PGP armor in the text.
 */
package unnamed

sealed class CryptoContent {
    // Bytes or characters held, used to weigh cached messages.
    abstract val size: Int
}

class PgpEncryptedContent(@JvmField val data: ByteArray) : CryptoContent() {
    override val size: Int get() = data.size
}

// content is the signed part exactly as sent; signature the armored detached signature.
class PgpSignedContent(@JvmField val content: ByteArray, @JvmField val signature: ByteArray) : CryptoContent() {
    override val size: Int get() = content.size + signature.size
}

class SmimeEncryptedContent(@JvmField val data: ByteArray) : CryptoContent() {
    override val size: Int get() = data.size
}

class SmimeOpaqueContent(@JvmField val data: ByteArray) : CryptoContent() {
    override val size: Int get() = data.size
}

// content is the signed part exactly as sent; signature the DER SignedData of smime.p7s.
class SmimeSignedContent(@JvmField val content: ByteArray, @JvmField val signature: ByteArray) : CryptoContent() {
    override val size: Int get() = content.size + signature.size
}

class InlinePgpContent(@JvmField val text: String) : CryptoContent() {
    override val size: Int get() = text.length
}

// charset names how the signed text was encoded, so the signature can be checked over its bytes.
class InlineSignedContent(@JvmField val text: String, @JvmField val charset: String?) : CryptoContent() {
    override val size: Int get() = text.length
}
