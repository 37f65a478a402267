/*
 * Runs an operation against a mail store session for one account. Calls for the same account and
 * trigger are serialised by a mutex kept in the repository. A cached session is reused only if it
 * has been idle no more than five minutes, matches the account's connection fingerprint and passes
 * its check. Otherwise a new store is opened and cached, and a failure on a reused session gets
 * one retry on a fresh store.
 */
package unnamed

import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import java.io.IOException
import javax.mail.FolderClosedException
import javax.mail.MessagingException
import javax.mail.StoreClosedException
import kotlinx.coroutines.sync.Mutex
import unnamed.ConnectionPriority as ConnectTrigger

class AccountConnector(
    private val manager: MailRepository,
    private val accountName: String,
    private val source: ConnectTrigger,
    operation: Function2<
        Account,
        StoreSession,
        Any?,
    >,
) {
    private val operation: Function2<Account, StoreSession, Any?> = operation

    suspend fun connect(): Any? {

        // The key pairs account and trigger, so a user-triggered call and a background call for
        // the same account hold separate locks and separate cached sessions.
        val lockKey = "$accountName|${source.name}"
        val lockFlag = manager.loadingJobs.getOrPut(lockKey) {
            Mutex(false)
        }

        // Everything up to the unlock in finally runs under this lock, so checking, evicting and
        // opening the session for one key cannot interleave.
        lockFlag.lock()

        try {

            val account = manager.accountStore.findById(accountName)
                ?: throw AccountException(
                    Preconditions2.resolveString(R.string.error_no_account),
                    null,
                )

            // Sessions idle for more than five minutes are dropped before reuse.
            val existing = manager.activeJobs[lockKey]
            if (existing != null) {
                // Example: a session last used 300000 ms ago is kept, while one last used 300001
                // ms ago is stale.
                val stale = if (System.currentTimeMillis() - existing.lastUsed <= 300000L) null else existing
                // The conditional remove evicts only if the map still holds this same session, so
                // a session replaced in the meantime is not cancelled.
                if (stale != null && manager.activeJobs.remove(lockKey, stale)) {
                    manager.cancelJob(stale)
                }
            }

            val cached = manager.activeJobs[lockKey]

            // The fingerprint is the string form of the hash of username, host and port, so a
            // changed login or server makes the cached session unusable.
            val session = if (
                cached != null &&
                cached.fingerprint == Preconditions2.fingerprint(account.username, account.host, account.port).hashCode().toString()
            ) {
                // A check that throws counts as invalid, as does any result other than true.
                val valid = runCatching {
                    cached.verify(false)
                }.getOrDefault(false)

                if (valid != true) {
                    null
                } else cached
            } else null

            // openStore cancels whatever is cached under the key and then replaces it.
            val target = session ?: openStore(manager, lockKey, account, source)

            try {
                val result = operation.invoke(account, target)
                target.lastUsed = System.currentTimeMillis()
                return result
            } catch (e: Exception) {

                // A connection failure, or a session that no longer passes its check, is not reused.
                val check = if (e is StoreClosedException ||
                    e is FolderClosedException ||
                    e is IllegalStateException
                ) {
                    true
                } else if (e is MessagingException && e.nextException is IOException) {
                    true
                } else {
                    // For other errors the session is checked again with true, and a check that
                    // fails or throws marks it broken.
                    !kotlin.runCatching {
                        target.verify(true)
                    }.getOrDefault(false)
                }

                var retry = check

                // A freshly opened session, or a reused one that still checks out, gets no retry:
                // the error is translated and rethrown.
                if (session == null || retry.not()) {
                    runCatching {
                        target.lastUsed = System.currentTimeMillis()
                    }

                    // Only a broken session is evicted and cancelled, so a healthy one stays
                    // cached for the next call.
                    if (check && manager.activeJobs.remove(lockKey, target)) {
                        manager.cancelJob(target)
                    }

                    val translated = MailRepository.translateError(e, null)
                    throw translated
                }

                // A reused session broke: retry once on a freshly opened store.
                try {
                    val freshSession = openStore(manager, lockKey, account, source)
                    val retryResult = operation.invoke(account, freshSession)
                    freshSession.lastUsed = System.currentTimeMillis()
                    return retryResult
                } catch (e2: Exception) {
                    // If the retry also fails, whatever is now cached under the key is evicted and
                    // cancelled before the error is rethrown.
                    val evicted = manager.activeJobs.remove(lockKey)
                    if (evicted != null) {
                        manager.cancelJob(evicted)
                    }
                    throw MailRepository.translateError(e2, null)
                }
            }
        } finally {
            lockFlag.unlock()
        }
    }

    companion object {
        @JvmStatic
        fun openStore(
            manager: MailRepository,
            lockKey: String,
            account: Account,
            trigger: ConnectTrigger,
        ): StoreSession {

            val existing = manager.activeJobs.remove(lockKey)
            if (existing != null) {
                manager.cancelJob(existing)
            }

            // The flag is true only for user-triggered connections, and the timestamp starts the
            // idle clock used by the five-minute check.
            val storeSession = StoreSession(
                manager.connectStore(account, manager.getPassword(account)),
                Preconditions2.fingerprint(account.username, account.host, account.port).hashCode().toString(),
                trigger == ConnectTrigger.USER,
                System.currentTimeMillis(),
            )

            manager.activeJobs[lockKey] = storeSession
            return storeSession
        }
    }
}
