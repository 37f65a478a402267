/*
 * Stores the password the user entered (second) for an account (first, its id); nothing happens
 * when the account is gone.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CredentialJob(
    private val manager: MailSyncManager,
    private val accountId: String,
    private val secret: String,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val store = manager.accountStore
        val account = store.findAccount(accountId) ?: return Unit
        store.setSecret(account, secret)
        return Unit
    }
}
