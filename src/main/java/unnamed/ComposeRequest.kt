/*
 * Everything needed to build and send one message: the identity to send as, recipients, subject,
 * body and attachments, reply headers, and optional PGP or S/MIME protection with the keys and
 * certificates to use.
 */
package unnamed

import com.raldevex.mailctrl.mail.Address
import org.bouncycastle.asn1.x509.Certificate
import org.bouncycastle.crypto.params.AsymmetricKeyParameter

data class ComposeRequest(
    @JvmField val identityId: String?,
    @JvmField val to: List<Address>,
    @JvmField val cc: List<Address>,
    @JvmField val bcc: List<Address>,
    @JvmField val subject: String,
    @JvmField val body: String,
    @JvmField val attachments: List<OutgoingAttachment>,
    @JvmField val inReplyTo: String? = null,
    @JvmField val references: String? = null,
    @JvmField val pgp: PgpRequest? = null,
    @JvmField val smime: SmimeRequest? = null,
    // With PGP encryption, moves the real subject into the encrypted part.
    @JvmField val protectHeaders: Boolean = false,
    // A ready Autocrypt header value, or null.
    @JvmField val autocrypt: String? = null,
)

// A file to attach: its name, MIME type (blank for unknown) and content.
class OutgoingAttachment(
    @JvmField val name: String,
    @JvmField val mimeType: String,
    @JvmField val data: ByteArray,
)

/**
 * PGP/MIME protection: the unlocked own key to sign with (or null) and the recipients' public
 * keys to encrypt to (empty to only sign). The key objects are those PgpUtil works with.
 */
class PgpRequest(
    @JvmField val signingKey: Any?,
    @JvmField val recipientKeys: List<Any>,
)

// S/MIME protection: the own certificate and key to sign with (or null) and the recipients' certificates.
class SmimeRequest(
    @JvmField val signer: SmimeSigner?,
    @JvmField val recipients: List<Certificate>,
)

// An own S/MIME identity able to sign: private key, certificate and the chain to embed.
interface SmimeSigner {
    val privateKey: AsymmetricKeyParameter

    val chain: List<Certificate>

    fun certificate(): Certificate
}
