/*
 * The account work behind the setup screen, on the app's own pieces: the connection check
 * (MailCacheCoroutine job 7: IMAP sign-in and folder list, then SMTP sign-in), saving an account
 * with its password sealed (AccountStore.setSecret), the folder list after saving (MailSyncer),
 * and removing an account with its cached mail, its outbox items and its open connections. Also
 * the names MailSyncManagerActions and FolderConnectionCheck reach the services by.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.data.local.MessageFileStore
import com.raldevex.mailctrl.data.local.OutboxItem
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The folder syncer (MailSyncer) under the names the setup helpers use. */
fun MailSyncManager.folderSyncer(): MailSyncer = mailActions()

fun MailSyncManager.mailSyncer(): MailSyncer = mailActions()

/**
 * Stores the account in place of the one with its id (or adds it); a non-null secret becomes its
 * sealed password, null keeps the stored one.
 */
suspend fun AccountStore.saveAccount(account: Account, secret: String?) {
    setSecret(account, secret)
}

object AccountSetup {
    /**
     * Signs in to the account's IMAP server with the password, lists its folders and signs in to
     * its SMTP server; returns the account with its special folders set from the list. Failures
     * come as the messages MailRepository.translateError maps (error_auth, error_connect, ...), or
     * as UntrustedCertificateException when the server's certificate isn't trusted yet.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun check(manager: MailSyncManager, account: Account, password: String): Account {
        val job = MailCacheCoroutine(manager.mailRepository(), account, password, null, 7.toByte())
            as suspend CoroutineScope.() -> Any?
        return withContext(Dispatchers.IO, job) as Account
    }

    /**
     * Saves the checked account: with a password it is sealed and stored with the account,
     * without one the stored password stays. Then the folders are listed into the cache.
     */
    suspend fun save(manager: MailSyncManager, account: Account, password: String?) {
        if (password != null) {
            manager.accountStore.setSecret(account, password)
        } else {
            manager.persistAccount(account)
        }
        runCatching { manager.refreshAccountFolders(account) }
    }

    /**
     * Removes the account: its open connections are closed, it leaves the stored list, its cached
     * messages and folders are deleted and its outbox items are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun remove(manager: MailSyncManager, account: Account) {
        val id = account.id
        runCatching { manager.mailRepository().cancelJobsFor(id) }
        val store = manager.accountStore
        store.runInBackground(object : Factory {
            override fun invoke(): Any? {
                val remaining = ArrayList<Any?>()
                for (item in store.getAccounts()) {
                    if ((item as Account).id != id) remaining.add(item)
                }
                store.saveAccounts(remaining)
                return Unit
            }
        })
        withContext(Dispatchers.IO) {
            val deleteCached = AccountCacheCoroutine(manager.cache(), id, null, 0.toByte())
                as suspend CoroutineScope.() -> Any?
            deleteCached()
            runCatching { manager.messageFileStore().dropAccount(id) }
        }
    }

    /** The certificate of a rejected server as the trust dialog shows it. */
    fun certificateOf(e: UntrustedCertificateException): ServerCertificate =
        ServerCertificate(e.host, e.subject, e.issuer, e.notAfter,
            e.fingerprint.uppercase(Locale.ROOT).chunked(2).joinToString(":"))
}

/**
 * Drops the outbox items of an account: the first commit's AccountDataRemover takes them off the
 * stored list under the store's lock, then their message files go.
 */
private suspend fun MessageFileStore.dropAccount(accountId: String) {
    val ids = codec.items().filter { it.accountId == accountId }.map { it.id }
    if (ids.isEmpty()) return
    removeAccount(accountId, true, "")
    for (id in ids) {
        knownIds.remove(id)
        messageFile(id).delete()
    }
}
