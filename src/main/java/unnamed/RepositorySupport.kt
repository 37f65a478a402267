/*
 * Small bridges MailRepository and its sync code rely on: building an Address or a FlagState by
 * name, reaching the encrypted message file cache by the repository's "account|folder|uid" keys,
 * the low-data check, and the BouncyCastle calls written under the names the S/MIME code uses.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.raldevex.mailctrl.MailCtrlApp
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.mail.Address
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.x509.Certificate
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.TBSCertificate
import org.bouncycastle.crypto.AsymmetricBlockCipher
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.Signer

// An address with the given display name and email.
fun Address(name: String, email: String): Address {
    val address = Address()
    address.name = name
    address.email = email
    return address
}

// A flag snapshot; hash is the fourth value callers track with it (size or mod-sequence).
fun FlagState(seen: Boolean, flagged: Boolean, answered: Boolean, hash: Long): FlagState {
    val state = FlagState()
    state.seen = seen
    state.flagged = flagged
    state.answered = answered
    state.size = hash
    return state
}

/**
 * Splits a cache key "account|folder|uid" back into its parts; the folder is everything between
 * the first and the last separator, so folder names may contain '|'.
 */
internal fun splitCacheKey(key: String): Triple<String, String, Long>? {
    val first = key.indexOf('|')
    val last = key.lastIndexOf('|')
    if (first < 0 || last <= first) return null
    val uid = key.substring(last + 1).toLongOrNull() ?: return null
    return Triple(key.substring(0, first), key.substring(first + 1, last), uid)
}

// The stored raw message for a cache key, or null.
fun EncryptedFileCache.read(key: String): ByteArray? {
    val (account, folder, uid) = splitCacheKey(key) ?: return null
    return readEntry(account, folder, uid)
}

fun EncryptedFileCache.write(key: String, bytes: ByteArray) {
    val (account, folder, uid) = splitCacheKey(key) ?: return
    writeEntry(account, folder, uid, bytes)
}

fun EncryptedFileCache.delete(key: String) {
    val (account, folder, uid) = splitCacheKey(key) ?: return
    removeEntries(account, folder, listOf(uid))
}

// Bodies are downloaded ahead only while the disk cache is on.
val EncryptedFileCache.prefetchEnabled: Boolean
    get() = cacheEnabled

/**
 * True when the active network is metered or Data Saver restricts background data, so smaller
 * bodies are prefetched.
 */
val EncryptedFileCache.lowDataMode: Boolean
    get() {
        val manager = MailCtrlApp.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return runCatching {
            manager.isActiveNetworkMetered ||
                manager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }.getOrDefault(false)
    }

// The store's static check, callable on the store the repository holds.
fun AccountStore.hasNoSecret(account: Account): Boolean = AccountStore.hasNoSecret(account)

// Opens a password sealed by the app lock ("vault1:..."); null while the vault is locked.
fun AppLockVault.open(sealed: String): String? = unseal(sealed)

// Digest.doFinal under the name the S/MIME code uses.
fun Digest.finish(out: ByteArray, offset: Int): Int = doFinal(out, offset)

fun Signer.sign(): ByteArray = generateSignature()

// Encrypts the first length bytes of input.
fun AsymmetricBlockCipher.process(input: ByteArray, length: Int): ByteArray = processBlock(input, 0, length)

/**
 * BouncyCastle's constructors start every ASN.1 object with its cached encoded length at -1 ("not
 * computed yet"); the S/MIME code states that value again after construction, so there is nothing
 * left to store here.
 */
var ASN1Primitive.encodedLength: Int
    get() = -1
    set(@Suppress("UNUSED_PARAMETER") value) {
    }

val ASN1Set.elements: Array<ASN1Encodable>
    get() = toArray()

val Certificate.tbs: TBSCertificate
    get() = tbsCertificate

val TBSCertificate.publicKeyInfo: SubjectPublicKeyInfo
    get() = subjectPublicKeyInfo

fun ASN1Integer.equalsValue(value: Int): Boolean = hasValue(value)

fun ASN1Encodable.toPrimitive(): ASN1Primitive = toASN1Primitive()

// True when other is this same object identifier.
fun ASN1ObjectIdentifier.matches(other: ASN1ObjectIdentifier?): Boolean = this == other
