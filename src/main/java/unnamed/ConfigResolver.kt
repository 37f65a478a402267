/*
 * Builds a cached message result from a message's payload. After loading the key store, it picks a
 * path by payload type: verifying signatures against the stored keys, decrypting through the
 * engine with a callback, or reading or importing keys. Engine and data failures become result
 * objects with processing cleared and an error attached, while cancellation is rethrown.
 */
package unnamed

import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.CachedMessage as MessageState
import unnamed.ReadResult as CachedMessage
import unnamed.PgpSignedContent as SignedData
import unnamed.InlineSignedContent as CharsetText
import unnamed.PgpEncryptedContent as EncryptedData
import unnamed.SmimeSignedContent as DetachedSignature
import unnamed.SmimeOpaqueContent as KeyData
import unnamed.SmimeEncryptedContent as ImportData
import unnamed.InlinePgpContent as ArmoredText
import unnamed.VerifyResult as VerificationResult
import unnamed.VerifyStatus as VerificationStatus
import unnamed.ProcessException as PgpDataException
import unnamed.LambdaDispatcher as EngineCallback

internal class ConfigResolver(
    private val tracker: PgpEngine,
    private val generator: MessageState,
    private val locator: KeyLocator,
) : suspend (CoroutineScope) -> CachedMessage {
    override suspend fun invoke(scope: CoroutineScope): CachedMessage {
        val store = tracker.store
        // Loading first lets every branch below read store.keys.
        store.load()
        try {
            val payload = generator.payload
                ?: return CachedMessage(generator)
            when (payload) {
                is SignedData -> {
                    // A PgpException during verification is reported as a BAD status with 0L
                    // instead of failing the whole result.
                    val verification = try {
                        PgpSupport.verify(payload.data, payload.signature, store.keys)
                    } catch (e: PgpException) {
                        VerificationResult(VerificationStatus.BAD, 0L)
                    }
                    return CachedMessage(generator, verification = verification)
                }
                is CharsetText -> {
                    // Unknown or invalid charset names fall back to the default charset.
                    val charset = runCatching { Charset.forName(payload.charsetName) }.getOrDefault(av.a)
                    // A null parse means the text is not clear-signed, so the message is returned
                    // unchanged.
                    val parts = PgpSupport.parseClearSigned(payload.text, charset)
                        ?: return CachedMessage(generator)
                    // The message text is replaced by the signed body and processing is cleared
                    // before the signature is checked.
                    val updated = generator.copy(text = parts.text, processing = false)
                    val verification = try {
                        PgpSupport.verify(parts.data, parts.signature, store.keys)
                    } catch (e: PgpException) {
                        VerificationResult(VerificationStatus.BAD, 0L)
                    }
                    return CachedMessage(updated, verification = verification)
                }
                is EncryptedData -> {
                    val callback = EngineCallback(14)
                    callback.engine = tracker
                    callback.request = generator
                    return tracker.decrypt(generator, payload.bytes, locator, callback)
                }
                is DetachedSignature -> {
                    val check = tracker.verify(payload.data, payload.signature)
                    return CachedMessage(generator, finished = true, signature = check.status)
                }
                is KeyData -> {
                    return tracker.readKeys(generator, payload.bytes, false)
                }
                is ImportData -> {
                    return tracker.importKey(generator, payload.bytes)
                }
                is ArmoredText -> {
                    // Decrypt the armored block; the text around it stays as the message text.
                    val match = PgpEngine.armorPattern.find(payload.text)
                        ?: return CachedMessage(generator)
                    val armored = match.value
                    // Every occurrence of the armored block is removed. For example, "hi" followed
                    // by the block leaves "hi", and text that held only the block leaves an empty
                    // string, which becomes null.
                    val remaining = payload.text.replace(armored, "").trim()
                    val updated = generator.copy(text = if (remaining.length == 0) null else remaining)
                    val bytes = armored.toByteArray(av.b)
                    val callback = ArmoredCallback(payload, armored, generator, tracker)
                    return tracker.decrypt(updated, bytes, locator, callback)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation propagates instead of being turned into an error
            // result by the handlers below.
            throw e
        } catch (e: PgpException) {
            val payload = generator.payload
            // The second argument is true only for encrypted or armored payloads, the two paths
            // that decrypt.
            return CachedMessage(
                generator.copy(processing = false),
                payload is EncryptedData || payload is ArmoredText,
                error = pgpErrorOf(e),
            )
        } catch (e: PgpDataException) {
            // Data errors mark the result finished, and the second argument is true only for
            // import payloads.
            return CachedMessage(
                generator.copy(processing = false),
                generator.payload is ImportData,
                error = dataErrorOf(e),
                finished = true,
            )
        }
    }
}
