/*
 * What ConfigResolver (which reads a message's PGP or S/MIME payload when the message is opened)
 * works with, under the names it uses: the engine's key store (store.load(), store.keys = the key
 * source signature checks use), decrypt / verify / readKeys (S/MIME opaque-signed) / importKey
 * (S/MIME enveloped) on the engine, the unlocked key to decrypt with (KeyLocator), the view it
 * returns (ReadResult = PgpView) built with named values, the payloads' byte views, the callback
 * that turns a decrypted inline PGP block into the shown text, and the texts of PGP and S/MIME
 * errors.
 */
package unnamed

import com.raldevex.mailctrl.R
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The engine's key store as the reader sees it: loaded once, then read through keys. */
class PgpKeySource(private val ring: KeyRing) {
    /** Loads the stored keys when none are loaded yet. */
    suspend fun load() {
        if (ring.keys.value.isEmpty()) ring.reload()
    }

    /** The key source signature checks use. */
    val keys: MailCommand
        get() = ring.command
}

val PgpEngine.store: PgpKeySource
    get() = PgpKeySource(keyRing)

/** The armored PGP MESSAGE block pattern. */
val PgpEngine.Companion.armorPattern: Regex
    get() = PgpEngine.pgpMessagePattern

/** The key the user unlocked for this message (null: only keys without passphrase or cached ones). */
class KeyLocator(@JvmField val key: CreateSigner?)

/**
 * Decrypts a PGP message off the main thread; callback turns the decrypted payload into the shown
 * message and its signature check (a Pair).
 */
@Suppress("UNCHECKED_CAST")
suspend fun PgpEngine.decrypt(message: CachedMessage, data: ByteArray, locator: KeyLocator, callback: (EncryptedPayload2) -> Any?): PgpView =
    withContext(Dispatchers.Default) {
        decryptMessage(message, data, locator.key) { payload -> callback(payload) as Pair<CachedMessage, VerifyResult?> }
    }

/** An S/MIME signature check: the verdict and the signed content (null when it could not be read). */
class SmimeCheck(@JvmField val status: SignatureStatus, @JvmField val content: ByteArray?)

/** Checks a detached S/MIME signature over content. */
suspend fun PgpEngine.verify(content: ByteArray, signature: ByteArray): SmimeCheck =
    unwrapSessionKey(content, signature).let { SmimeCheck(it.first, it.second) }

/** Reads an opaque-signed S/MIME body (application/pkcs7-mime signed-data). */
suspend fun PgpEngine.readKeys(message: CachedMessage, data: ByteArray, encrypted: Boolean): PgpView =
    finishDecryption(message, data, encrypted)

/** Decrypts an S/MIME enveloped body and reads what it holds. */
suspend fun PgpEngine.importKey(message: CachedMessage, data: ByteArray): PgpView =
    processEncrypted(message, data)

typealias ReadResult = PgpView

/**
 * The reader's result: the message to show, whether it was encrypted, the PGP signature check,
 * an error text, whether it was S/MIME (finished) and the S/MIME signature verdict.
 */
fun ReadResult(
    message: CachedMessage,
    encrypted: Boolean = false,
    verification: SignatureInfo? = null,
    error: String? = null,
    finished: Boolean = false,
    signature: SignatureStatus? = null,
): PgpView = PgpView(message, encrypted, verification, null, error, finished, signature, true)

/** The message's PGP or S/MIME payload. */
val CachedMessage.payload: CryptoContent?
    get() = crypto

/** Copy with another text and pending-decryption flag. */
fun CachedMessage.copy(text: String? = this.text, processing: Boolean): CachedMessage =
    copy(text = text, pendingDecryption = processing)

val PgpSignedContent.data: ByteArray
    get() = content

val SmimeSignedContent.data: ByteArray
    get() = content

val PgpEncryptedContent.bytes: ByteArray
    get() = data

val SmimeOpaqueContent.bytes: ByteArray
    get() = data

val SmimeEncryptedContent.bytes: ByteArray
    get() = data

val InlineSignedContent.charsetName: String?
    get() = charset

/** The engine (captured0) and message (captured1) of LambdaDispatcher 14, the PGP/MIME payload reader. */
var LambdaDispatcher.engine: Any?
    get() = captured0
    set(value) {
        captured0 = value
    }

var LambdaDispatcher.request: Any?
    get() = captured1
    set(value) {
        captured1 = value
    }

/** A clear-signed text taken apart: the text to show, the signed bytes and the armored signature. */
class ClearSignedParts(@JvmField val text: String, @JvmField val data: ByteArray, @JvmField val signature: ByteArray)

object PgpSupport {
    /** Checks an armored detached signature over data against the stored keys. */
    @JvmStatic
    fun verify(data: ByteArray, signature: ByteArray, keys: MailCommand): VerifyResult =
        PgpUtil.verifyDetached(data, signature, keys)

    /** The parts of a clear-signed text, or null when the text is not clear-signed. */
    @JvmStatic
    fun parseClearSigned(text: String, charset: Charset): ClearSignedParts? {
        val parsed = PgpUtil.parseCleartextSignature(text, charset) ?: return null
        return ClearSignedParts(parsed.text, parsed.signedBytes, parsed.signatureBytes)
    }
}

/**
 * Turns a decrypted inline PGP block into the shown message: the block in the original text is
 * replaced by its plain text (the signed text when it is clear-signed), and the signature is the
 * one found while decrypting or, for a clear-signed text, its check against the stored keys.
 */
class ArmoredCallback(
    private val payload: InlinePgpContent,
    private val armored: String,
    private val message: CachedMessage,
    private val engine: PgpEngine,
) : (EncryptedPayload2) -> Pair<CachedMessage, VerifyResult?> {
    override fun invoke(decrypted: EncryptedPayload2): Pair<CachedMessage, VerifyResult?> {
        val plain = String(decrypted.data, Charsets.UTF_8)
        val clearSigned = PgpSupport.parseClearSigned(plain, Charsets.UTF_8)
        val shown = payload.text.replace(armored, clearSigned?.text ?: plain).trim()
        val verification = decrypted.key ?: clearSigned?.let {
            try {
                PgpSupport.verify(it.data, it.signature, engine.keyRing.command)
            } catch (e: PgpException) {
                VerifyResult(VerifyStatus.BAD, 0L)
            }
        }
        return Pair(message.copy(text = shown, decrypted = true, pendingDecryption = false), verification)
    }
}

/** The text shown for a PGP failure. */
fun pgpErrorOf(e: PgpException): String =
    if (e.error == PgpError.NO_SECRET_KEY) StringResources.format(R.string.pgp_error_no_secret_key) else ErrorText.describe(e)

/** The text shown for an S/MIME failure while reading a message. */
fun dataErrorOf(e: ProcessException): String = ErrorText.describe(e)

object SmimeMessages {
    /** The text shown for an S/MIME failure while reading a certificate file. */
    @JvmStatic
    fun describe(e: ProcessException): String = when (e.kind) {
        ErrorKind.BAD_PASSWORD -> StringResources.format(R.string.smime_error_password)
        ErrorKind.NOT_SMIME, ErrorKind.BROKEN -> StringResources.format(R.string.smime_file_unreadable)
        else -> ErrorText.describe(e)
    }
}

/** Where LineStarts emits the start offsets of a text's lines (a flow's collector). */
typealias LineStartSink = kotlinx.coroutines.flow.FlowCollector<Int>
