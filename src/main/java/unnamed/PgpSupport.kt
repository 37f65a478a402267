/*
 * The names PgpEngine and the send path use for PGP values: an unlocked key (CreateSigner), a
 * decrypted payload (EncryptedPayload2) and its signature check (VerifyResult), the keys chosen
 * for a draft (EncryptionParams), the engine's cache entry for unlocked keys, the user-facing
 * error, PgpView built with named values, and Pgp, the entry points MailRepository sends with.
 */
package unnamed

typealias UnlockedKey = CreateSigner

typealias DecryptedPayload = EncryptedPayload2

typealias SignatureVerification = VerifyResult

/** The signed S/MIME part (content plus DER signature) found inside a decrypted S/MIME body. */
typealias CipherKeyPacket = SmimeSignedContent

/** A key unlocked for a while: PgpEngine.getUnlockedKey returns it until expiresAt (elapsedRealtime). */
class UnlockedKeyEntry(@JvmField val key: CreateSigner, @JvmField val expiresAt: Long)

/** What an outgoing draft is protected with: the recipients' encryption keys and the key to sign with. */
data class EncryptionParams(
    @JvmField val recipientKeys: List<SignatureEntries>,
    @JvmField val signingKey: CreateSigner?,
)

/** A PGP problem the user has to fix (no own key, locked key, recipients without keys); message is shown as is. */
class PgpUserException(message: String, cause: Throwable?) : Exception(message, cause)

/** PgpView with named values; unwrapped is true. */
fun PgpView(
    message: CachedMessage,
    result: Boolean,
    signature: SignatureInfo? = null,
    lockedKey: KeyInfo? = null,
    error: String? = null,
    isSmime: Boolean = false,
    smimeStatus: SignatureStatus? = null,
): PgpView = PgpView(message, result, signature, lockedKey, error, isSmime, smimeStatus, true)

object Pgp {
    /** content encrypted to the recipient keys (and signed when signingKey is an unlocked key), ASCII-armored. */
    @JvmStatic
    fun encrypt(content: ByteArray, recipientKeys: List<*>, signingKey: Any?): ByteArray =
        PgpUtil.encryptMessage(content, recipientKeys, signingKey as CreateSigner?)

    /** A detached binary-document signer over the unlocked key: update(bytes), then generate(). */
    @JvmStatic
    fun signatureGenerator(signingKey: Any): PgpSigner = PgpUtil.createSigner(signingKey as CreateSigner)
}
