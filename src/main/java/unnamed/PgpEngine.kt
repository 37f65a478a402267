/*
 * Handles OpenPGP and S/MIME work for mail accounts: it builds Autocrypt header values, exports
 * armored public keys, chooses signing and recipient keys for outgoing drafts, and decrypts
 * incoming messages. The five lateinit fields must be assigned before any method runs. All PGP
 * paths look keys up in keyRing. Unlocked keys are read back from unlockedKeyCache until they
 * expire. S/MIME decryption goes through the smime engine of sessionService and then the MIME
 * parser of cryptoService, and signature checks run through unwrapSessionKey.
 */
package unnamed

import android.os.SystemClock
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.drafts.Draft
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PgpEngine {
    lateinit var keyRing: KeyRing
    lateinit var sessionService: ServiceProvider
    lateinit var cryptoService: ServiceProvider
    lateinit var keyStore: SettingsRepository
    lateinit var unlockedKeyCache: ConcurrentHashMap<String, UnlockedKeyEntry>

    /**
     * Returns null when Autocrypt is off, no fingerprint is set or the key ring lacks it.
     * Otherwise it returns "addr=<lowercased address>; keydata=" followed by the public ring in
     * Base64.
     */
    fun buildAutocryptHeader(account: Account): String? {
        if (!account.autocryptEnabled) return null
        val fingerprint = account.pgpKeyFingerprint ?: return null
        val key = keyRing.findKey(fingerprint) ?: return null
        // Lowercasing with Locale.ROOT keeps the result the same on every device locale.
        val addrPart = account.email.trim().lowercase(Locale.ROOT)
        val bs = PgpUtil.publicRing(key.ring).encoded()
        val encoded = Base64.getEncoder().encodeToString(bs)
        // Base64 key data split into 76-character lines
        val folded = encoded.chunked(76).joinToString("") { " $it" }
        return "addr=$addrPart; keydata=$folded"
    }

    fun decryptMessage(
        message: CachedMessage,
        data: ByteArray,
        unlockedKey: UnlockedKey?,
        readPayload: (DecryptedPayload) -> Pair<CachedMessage, SignatureVerification?>
    ): PgpView {
        // Collects the recipient key IDs of every encrypted session packet. An ID of 0 marks a
        // recipient that isn't named.
        val ids: List<Long> =
            PgpUtil.readMessage(data).packets.iterator()
                .asSequence()
                .filterIsInstance<EncryptedSessionData>()
                .map { it.sessionInfo.keyId }
                .toList()

        // Keeps only keys holding secret material that match a listed ID. If any ID is 0, every
        // secret key qualifies, since the recipient can't be known.
        val candidates = keyRing.keys.value
            .filter { key -> key.info.hasSecretKey }
            .filter { key -> ids.contains(0L) || ids.any { key.ring.keyById(it) != null } }
        // Both early returns below use this stripped copy, so no attachments, images or remote
        // content from the undecrypted message leak into the view.
        val baseMessage = message.copy(
            text = if (message.crypto is PgpEncryptedContent) null else message.text,
            attachments = emptyList(),
            inlineImages = emptyMap(),
            hasRemoteContent = false,
            summary = message.summary.copy(hasAttachments = false)
        )
        if (candidates.isEmpty()) {
            return PgpView(
                message = baseMessage,
                result = true,
                error = StringResources.format(R.string.pgp_error_no_secret_key)
            )
        }

        // The caller's key comes first, and distinctBy keeps the first occurrence, so it wins over
        // a cached key with the same fingerprint.
        val signingCandidates = listOfNotNull(unlockedKey) +
            candidates.mapNotNull { key -> getUnlockedKey(key.info.fingerprint) }

        val signers = signingCandidates.distinctBy { it.fingerprint }
        // No usable key is unlocked, so the first candidate's info is returned as lockedKey for
        // the caller to ask for a passphrase.
        if (signers.isEmpty()) {
            return PgpView(
                message = baseMessage,
                result = true,
                lockedKey = candidates.first().info
            )
        }

        val provider = keyRing.provider
        val encryptedParts = PgpUtil.readMessage(data).packets.iterator()
            .asSequence()
            .filterIsInstance<EncryptedSessionData>()
            .toList()
        // Flattens each unlocked key's map into entries keyed by key ID, so parts can be matched
        // by ID below.
        val privateKeyEntries = signers.flatMap { it.privateKeys.entries }

        var stream: InputStream? = null
        var matched: EncryptedSessionData? = null
        // Parts addressed to a specific key are tried before anonymous ones
        for (part in encryptedParts.sortedWith(compareBy { it.sessionInfo.keyId == 0L })) {
            // A part naming a key ID tries only the private key with that ID. A part with ID 0
            // tries every available private key.
            val privateKeys = if (part.sessionInfo.keyId != 0L) {
                val entry = privateKeyEntries.firstOrNull { it.key == part.sessionInfo.keyId }
                listOfNotNull(entry?.value)
            } else {
                privateKeyEntries.map { it.value }
            }

            for (privateKey in privateKeys) {
                // A key that fails to open the part yields null, and the loop moves on to the next
                // key.
                stream = runCatching {
                    part.dataStream(KeyDecryptorFactory(privateKey))
                }.getOrNull()
                if (stream != null) {
                    matched = part
                    break
                }
            }
            if (stream != null) {
                break
            }
        }
        if (matched == null) {
            throw PgpException(PgpError.NO_SECRET_KEY)
        }
        // Parts without integrity protection are refused before any payload is read.
        if (matched.packet !is IntegrityProtectedPacket) {
            throw PgpException(PgpError.NOT_PROTECTED)
        }

        // PgpExceptions pass through unchanged. Any other failure while reading is reported as
        // BROKEN.
        val payload = try {
            PgpUtil.readPayload(stream!!, provider)
        } catch (e: PgpException) {
            throw e
        } catch (e: Exception) {
            throw PgpException(PgpError.BROKEN, cause = e)
        }

        // The integrity check runs only after readPayload has consumed the stream. A false result
        // or a key error also counts as BROKEN.
        val verified = try {
            matched.verify()
        } catch (e: PgpKeyException) {
            throw PgpException(PgpError.BROKEN, cause = e)
        }
        if (!verified) {
            throw PgpException(PgpError.BROKEN)
        }

        // The caller's callback turns the payload into the shown message and an optional signature
        // verification.
        val decryption = readPayload(payload)
        return PgpView(
            message = decryption.first,
            result = true,
            signature = decryption.second
        )
    }

    /**
     * Returns null for an unknown fingerprint. Otherwise it returns the public ring as
     * ASCII-armored UTF-8 text.
     */
    fun exportPublicKey(fingerprint: String): String? {
        val key = keyRing.findKey(fingerprint) ?: return null
        val bytes = PgpUtil.publicRing(key.ring).encoded()
        val out = ByteArrayOutputStream()
        val builder = ArmorOutputStream.builder()
        // Clearing the builder's headers leaves only the armor markers and the encoded data in the
        // output.
        builder.clearHeaders()
        val armored = builder.build(out)
        armored.write(bytes)
        // Closing writes the remaining encoded data and the end marker, so it must happen before
        // out is read.
        armored.close()
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    /**
     * Returns null when the draft neither signs nor encrypts. It throws PgpUserException when the
     * account has no own key with secret material, when signing needs a locked key, or when a
     * recipient key is missing.
     */
    fun encryptDraft(account: Account, draft: Draft, unlockedKey: UnlockedKey?): EncryptionParams? {
        val sign = draft.sign
        val encrypt = draft.encrypt
        if (!encrypt && !sign) {
            return null
        }
        val fingerprint = account.pgpKeyFingerprint
        if (fingerprint != null) {
            // A public-only own key is treated as absent and falls through to the no-own-key
            // error.
            val own = keyRing.findKey(fingerprint)?.takeIf { entry -> entry.info.hasSecretKey }
            if (own != null) {
                val signingKey = when {
                    !sign -> null
                    // A key passed by the caller is used as is. Only without one is the cache
                    // consulted.
                    unlockedKey != null -> unlockedKey
                    else -> getUnlockedKey(own.info.fingerprint) ?: throw PgpUserException(
                        StringResources.format(R.string.pgp_error_key_locked),
                        null
                    )
                }

                val recipientKeys = when {
                    !encrypt -> emptyList()
                    else -> {
                        // All recipients without keys are gathered before failing, so one error
                        // lists every missing address. Addresses are normalized first, so "A@X"
                        // and "a@x " count once.
                        val missing = (draft.to + draft.cc + draft.bcc)
                            .map { it.email.trim().lowercase(Locale.ROOT) }
                            .distinct()
                            .filter { keyRing.keysForEmail(it).isEmpty() }
                        if (missing.isNotEmpty()) {
                            throw PgpUserException(
                                StringResources.format(R.string.pgp_error_missing_keys, missing.joinToString(", ")),
                                null
                            )
                        }
                        // For each distinct address, takes the first of its keys that has an
                        // encryption-capable subkey.
                        val keys = (draft.to + draft.cc + draft.bcc)
                            .map { it.email.trim().lowercase(Locale.ROOT) }
                            .distinct()
                            .map { email ->
                                keyRing.keysForEmail(email)
                                    .firstNotNullOfOrNull { PgpUtil.encryptionKey(it.ring) }
                                    ?: throw PgpUserException(
                                        StringResources.format(R.string.pgp_error_missing_keys, email),
                                        null
                                    )
                            }
                        val ownEncryptionKey = PgpUtil.encryptionKey(own.ring) ?: throw PgpUserException(
                            StringResources.format(R.string.pgp_error_own_key_unusable),
                            null
                        )
                        // The sender's own encryption key is always appended when encrypting, so
                        // the sent copy stays readable by the account.
                        keys + ownEncryptionKey
                    }
                }
                return EncryptionParams(recipientKeys, signingKey)
            }
        }
        throw PgpUserException(
            StringResources.format(R.string.pgp_error_no_own_key),
            null
        )
    }

    /**
     * Runs S/MIME verification on the Default dispatcher. A ProcessException becomes an
     * UNSUPPORTED or BAD verdict with null content, and other exceptions propagate.
     */
    suspend fun unwrapSessionKey(content: ByteArray?, signed: ByteArray): Pair<SignatureStatus, ByteArray?> =
        try {
            val smime = sessionService.provide() as ProviderHolder
            withContext(Dispatchers.Default) { smime.verify(content, signed) }
        } catch (exception: ProcessException) {
            val status = SignatureStatus(
                if (exception.kind == SmimeErrorKind.UNSUPPORTED) SmimeVerdict.UNSUPPORTED else SmimeVerdict.BAD,
                null,
                false,
                null
            )
            Pair(status, null)
        }

    /**
     * Decrypts off the main thread, then parses the result and branches on what the parser
     * returned as second value.
     */
    suspend fun processEncrypted(message: CachedMessage, data: ByteArray): PgpView {
        val smime = sessionService.provide() as ProviderHolder
        val fullPayload = withContext(Dispatchers.Default) { smime.decrypt(data) }
        val decryption = parseDecrypted(message, fullPayload)
        val msg = decryption.first
        val sessionMaterial = decryption.second
        val baseStatus = msg.copy(pendingDecryption = false)
        return when (sessionMaterial) {
            is CipherKeyPacket -> {
                // Content and signature come as a pair here, so only the verdict is used and the
                // parsed message is kept as is.
                val unwrapped = unwrapSessionKey(sessionMaterial.content, sessionMaterial.signature)
                PgpView(
                    message = baseStatus,
                    result = true,
                    isSmime = true,
                    smimeStatus = unwrapped.first
                )
            }

            is SmimeOpaqueContent -> finishDecryption(baseStatus, sessionMaterial.data, true)
            else -> {
                PgpView(
                    message = baseStatus,
                    result = true,
                    isSmime = true
                )
            }
        }
    }

    /**
     * Verifies data as a signed blob. When no content comes back, the body is marked not loaded
     * and only the verdict is shown.
     */
    suspend fun finishDecryption(message: CachedMessage, data: ByteArray, encrypted: Boolean): PgpView {
        val unwrapped = unwrapSessionKey(null, data)
        val status = unwrapped.first
        val sessionKey = unwrapped.second
        if (sessionKey == null) {
            return PgpView(
                message = message.copy(decrypted = false),
                result = encrypted,
                isSmime = true,
                smimeStatus = status
            )
        }

        // The verified bytes are parsed again to give the message body, tagged with the encrypted
        // flag.
        val immediateBody = parseDecrypted(message, sessionKey).first
        return PgpView(
            message = immediateBody.copy(decrypted = encrypted),
            result = encrypted,
            isSmime = true,
            smimeStatus = status
        )
    }

    /**
     * Returns null for an unknown fingerprint or a ring without secret keys. The result isn't
     * stored in unlockedKeyCache.
     */
    suspend fun unlockKey(fingerprint: String, passphrase: CharArray): Any? =
        withContext(Dispatchers.Default) {
            val secretRing = keyRing.findKey(fingerprint)?.ring as? SecretKeyRing
            secretRing?.let { PgpUtil.unlock(it, passphrase) }
        }

    /**
     * Parses a decrypted or unwrapped MIME body with the mail repository, keeping the message's
     * list row; the second value is the S/MIME wrapper found inside (or null).
     */
    fun parseDecrypted(message: CachedMessage, bytes: ByteArray): Pair<CachedMessage, CryptoContent?> {
        val row = message.summary
        val parsed = (cryptoService.provide() as MailRepository).parseRawMessage(row.accountId, row.folder, row.uid, bytes, row, null)
        return Pair(parsed, parsed.crypto)
    }

    fun getUnlockedKey(fingerprint: String): UnlockedKey? {
        val cached = unlockedKeyCache[fingerprint]
        if (cached != null) {
            // Expiry uses elapsedRealtime, which keeps counting during device sleep and doesn't
            // change with the wall clock.
            if (SystemClock.elapsedRealtime() < cached.expiresAt) {
                return cached.key
            }
            // The two-argument remove drops the entry only if it is still this expired one, so an
            // entry stored meanwhile by another thread survives.
            unlockedKeyCache.remove(fingerprint, cached)
        }

        val signingRing = keyRing.findKey(fingerprint)?.ring as? SecretKeyRing ?: return null
        // Keys without a passphrase are unlocked with an empty one
        val unlocked = if (PgpUtil.isPassphraseProtected(signingRing)) {
            null
        } else {
            runCatching { PgpUtil.unlock(signingRing, CharArray(0)) }.getOrNull()
        }

        return unlocked
    }

    companion object {
        @JvmField
        val pgpMessagePattern: Regex =
            Regex("(?m)^[ \\t]*-----BEGIN PGP MESSAGE-----[\\s\\S]*?-----END PGP MESSAGE-----")

        /**
         * Returns the first armored PGP message block in text, or null, with the search run on the
         * IO dispatcher.
         */
        @JvmStatic
        suspend fun runOnIo(text: String): Any? =
            withContext(Dispatchers.IO) { pgpMessagePattern.find(text)?.value }
    }
}
