/*
 * Loads the list of senders whose pictures are shown from its encrypted file into the Mailbox
 * state (kind 0); an unreadable file gives an empty list.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MailboxLoader(
    private val mailbox: Mailbox,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val senders = try {
            mailbox.store.read()
        } catch (e: Exception) {
            Log.w("MailCtrl", "Reading the picture senders failed", e)
            emptyList<Any?>()
        }
        mailbox.senders.updateState(null, senders)
    }
}
