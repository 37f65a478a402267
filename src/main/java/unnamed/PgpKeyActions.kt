/*
 * What the PGP key screens do with keys, in one place: read a key file, import parsed keys,
 * unlock a secret key with its passphrase, create a key pair for an account, choose which accounts
 * use a key, delete a key, share a key's armored public part, reload the key store and
 * look keys up in a Web Key Directory. The key store, the PGP engine, the accounts and the WKD
 * client come from the AppComponent.
 */
package unnamed

import android.content.Context
import com.raldevex.mailctrl.data.accounts.Account
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PgpKeyActions {
    /** Shortest passphrase accepted for a new key. */
    const val MIN_PASSPHRASE_LENGTH = 8

    /** Validity chosen when the generation form opens. */
    const val DEFAULT_VALIDITY_YEARS = 2

    /**
     * Fingerprint of the key whose export the document picker was opened for; the picker's
     * result callback writes that key to the chosen document.
     */
    @JvmStatic
    @Volatile
    var pendingExport: String? = null

    /** Adds the parsed keys to the key store; returns how many keys were stored. */
    @JvmStatic
    suspend fun importKeys(app: AppComponent, keys: List<*>): Int =
        (app.pgpKeyStore().importKeys(keys) as Number).toInt()

    /**
     * Unlocks the secret key with the passphrase; true when the engine unlocked it, false for a
     * wrong passphrase or a key without a secret part. The unlocked key is kept in the engine's
     * unlocked-key cache for UNLOCK_MILLIS (the cache is emptied when the app locks), so the
     * message that asked for it and the next ones can be read and signed.
     */
    @JvmStatic
    suspend fun unlock(app: AppComponent, fingerprint: String, passphrase: CharArray): Boolean =
        try {
            val key = app.pgp().unlockKey(fingerprint, passphrase) as CreateSigner?
            if (key != null) {
                app.pgp().unlockedKeyCache[fingerprint] = UnlockedKeyEntry(key, android.os.SystemClock.elapsedRealtime() + UNLOCK_MILLIS)
            }
            key != null
        } catch (e: WrongPassphraseException) {
            false
        }

    /**
     * How long an unlocked key stays usable without its passphrase. The first commit lets the user
     * choose this ("Remember passphrase": RememberMode entries, AccountSettings.rememberMode, in
     * the excluded MailComposableLambda settings screen) but keeps no durations for the modes; until
     * that setting is in the build every unlock is remembered for this fixed period.
     */
    const val UNLOCK_MILLIS = 10L * 60L * 1000L

    /** Reloads the key store from its storage. */
    @JvmStatic
    suspend fun refresh(app: AppComponent) {
        app.pgpKeyStore().reload()
    }

    /** Keys found for the address in its domain's Web Key Directory. */
    @JvmStatic
    suspend fun wkdLookup(app: AppComponent, email: String): List<*> = app.wkdLookup().fetchKeys(email) as List<*>

    /** Makes the account sign and decrypt with the key (or with no key when fingerprint is null). */
    @JvmStatic
    suspend fun useKey(app: AppComponent, account: Account, fingerprint: String?) {
        app.accounts.updateAccount(account.id, { current: Any? -> withKey(current as Account, fingerprint) })
    }

    /** Deletes the key; accounts that used it are left without a key. */
    @JvmStatic
    suspend fun deleteKey(app: AppComponent, fingerprint: String, accounts: List<*>) {
        for (account in accounts) {
            if (account is Account && account.pgpKeyFingerprint == fingerprint) {
                useKey(app, account, null)
            }
        }
        app.pgpKeyStore().delete(fingerprint)
    }

    /**
     * Creates a key pair for the account, protected by the passphrase, stores it and makes it the
     * account's key. userId is "Name <address>" or a bare name (the account's address is then
     * used). Returns the new key's fingerprint, or null when the store does not list it.
     */
    @JvmStatic
    suspend fun generate(
        app: AppComponent,
        account: Account,
        userId: String,
        passphrase: CharArray,
        algorithm: KeyAlgorithm,
        validityYears: Int,
    ): String? {
        val open = userId.indexOf('<')
        val close = userId.lastIndexOf('>')
        val name: String
        val email: String
        if (open >= 0 && close > open) {
            name = userId.substring(0, open).trim()
            email = userId.substring(open + 1, close).trim().ifEmpty { account.email }
        } else {
            name = userId.trim()
            email = account.email
        }
        val store = app.pgpKeyStore()
        val before = fingerprints(store.keys.value as List<*>)
        try {
            val ring = withContext(Dispatchers.Default) {
                PgpUtil.generateKey(name, email, passphrase, algorithm, validityYears * 365L * 24L * 3600L)
            }
            store.importKeys(listOf(ring))
        } finally {
            Arrays.fill(passphrase, '\u0000')
        }
        val created = (store.keys.value as List<*>)
            .map { (it as StoredKey).info }
            .firstOrNull { it.isSecret && it.fingerprint !in before }
            ?.fingerprint
        if (created != null) {
            useKey(app, account, created)
        }
        return created
    }

    /** The key's public part as armored text, or null when the key is not in the store. */
    @JvmStatic
    fun armoredPublicKey(app: AppComponent, fingerprint: String): String? = app.pgp().exportPublicKey(fingerprint)

    /**
     * Shares the key's armored public part as a file named fileName (KeyActionCoroutine variant
     * 5, on the app's scope); false when there is no such key.
     */
    @JvmStatic
    fun shareKey(app: AppComponent, context: Context, fingerprint: String, fileName: String): Boolean {
        val armored = armoredPublicKey(app, fingerprint) ?: return false
        app.scope.launch(Dispatchers.Main) {
            KeyActionCoroutine(context, fileName, armored, null, 5).invoke()
        }
        return true
    }

    /** The account with its key set to fingerprint and every other field kept. */
    @JvmStatic
    fun withKey(account: Account, fingerprint: String?): Account =
        Account.copy(
            account, null, null, null, null, null, null, null, false, null, false, fingerprint, null, null,
            null, null, null, null, false, 0, false, null, ALL_FIELDS and (1 shl 11).inv(),
        )

    private const val ALL_FIELDS = (1 shl 22) - 1

    private fun fingerprints(keys: List<*>): Set<String> =
        keys.mapNotNull { (it as? StoredKey)?.info?.fingerprint }.toSet()
}
