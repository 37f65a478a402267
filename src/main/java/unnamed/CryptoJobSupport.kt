/*
 * What the first commit's key generation job (generatePgpKey) and own-certificate import
 * (importSmimeCertificates) call, under the names they use: the chosen key lifetime, the key pair
 * made and stored in the app's key store (its fingerprint is what an account keeps), the
 * certificate bundle stored as an own identity with the addresses it covers, account copies that
 * take one of them, the store's account list, and short messages for the user.
 */
package unnamed

import android.content.Context
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.data.accounts.update
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/** The validity chosen for a new key, in whole years (0 = no expiry). */
class LifetimeSelection(private val years: Int) {
    fun years(): Int = years
}

/** A generated key pair, stored in the key store; accounts refer to it by fingerprint. */
class GeneratedKey(@JvmField val fingerprint: String)

/** The holder of the accounts' services (keys, certificates, caches): the app component itself. */
fun MailSyncManager.accountHolder(): MailSyncManager = this

/**
 * Creates a key pair for "name <email>" protected by password (lifetimeSeconds 0 = no expiry) and
 * adds it to the holder's key store. name may be a whole user id, "Name <address>" (what the
 * generation form's identity field holds); its address then wins over email.
 */
suspend fun generateKeyPair(
    name: String,
    email: String,
    password: CharArray,
    algorithm: KeyAlgorithm,
    lifetimeSeconds: Long,
    holder: MailSyncManager,
): GeneratedKey {
    val open = name.indexOf('<')
    val close = name.lastIndexOf('>')
    val userName = if (open >= 0 && close > open) name.substring(0, open).trim() else name.trim()
    val address = if (open >= 0 && close > open) name.substring(open + 1, close).trim().ifEmpty { email } else email
    val ring = PgpUtil.generateKey(userName, address, password, algorithm, lifetimeSeconds)
    holder.keyRing().importKeys(listOf(ring))
    return GeneratedKey(StoredKey.of(ring).info.fingerprint)
}

/** The fingerprint of the account's own PGP key, or null. */
val Account.pgpKey: String?
    get() = pgpKeyFingerprint

fun Account.copy(pgpKey: GeneratedKey): Account = PgpKeyActions.withKey(this, pgpKey.fingerprint)

/** An own S/MIME identity as stored, and the (lower-cased) addresses its certificate names. */
class CertificateBundle(@JvmField val info: CertificateInfo) {
    val addresses: Set<String> = info.emails.map { it.trim().lowercase(Locale.ROOT) }.toSet()
}

fun Account.copy(smimeCertificate: CertificateBundle): Account = withCertificate(this, smimeCertificate.info.fingerprint)

/** The certificate store of the S/MIME engine. */
val ProviderHolder.store: ContactStore
    get() = contacts

/** Stores an own identity (key and chain) in the certificate store. */
suspend fun ContactStore.importCertificates(recipient: Recipient): CertificateBundle =
    CertificateBundle(SmimeCertificates.storeOwn(this, recipient))

/** The store's loaded accounts. */
class AccountsView(@JvmField val accounts: StateFlow<List<Account>>)

@Suppress("UNCHECKED_CAST")
val AccountStore.cache: AccountsView
    get() = AccountsView(accountsState as StateFlow<List<Account>>)

/** Replaces the stored account with the given id by transform's result. */
suspend fun AccountStore.replaceSecret(id: String, transform: (Account) -> Account) = update(id, transform)

fun Context.showToast(message: String) = PgpComposables.showToast(this, message)

fun Context.showMessage(message: String) = PgpComposables.showMessage(this, message)

/** The text shown for a failure. */
fun Throwable.userMessage(): String = ErrorText.describe(this)
