/*
 * Wraps one call to the syncer's imapStore.updateFlags, passing folderName, flag, the key list,
 * Flags.Flag.SEEN and value. h copies every field into a new instance for a completion and runs
 * it.
 */
package unnamed

import javax.mail.Flags
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Sets the SEEN flag on the given messages through the syncer's IMAP client. */
class MarkSeenCoroutine(
    val folder: MailSyncer,
    val folderName: String,
    val flag: String,
    val key: ArrayList<*>,
    val value: Boolean,
    completion: Continuation<Any?>?,
) : wh3(1, completion), q01 {
    var started: Boolean = false

    // The library's create: a fresh copy for the completion (h does the same when invoked).
    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        MarkSeenCoroutine(folder, folderName, flag, key, this.value, completion)

    override fun h(value: Any?): Any? {
        val completion = value as Continuation<Any?>
        val items = key
        val enabled = this.value
        return MarkSeenCoroutine(folder, folderName, flag, items, enabled, completion).s(Unit)
    }

    override fun s(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val wasStarted = started
        if (wasStarted) {
            if (!wasStarted) {
                q.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            zc2.L(result)
        } else {
            zc2.L(result)
            val store = folder.imapStore
            val seenFlag = Flags.Flag.SEEN
            // Set before the call, so a resume after suspension takes the other branch and returns
            // unit without calling again.
            started = true
            if (store.updateFlags(folderName, flag, key, seenFlag, value, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

/**
 * updateFlags in continuation-passing form: starts the suspending call with the given
 * continuation and gives its result, or COROUTINE_SUSPENDED when it resumes that continuation
 * later.
 */
@Suppress("UNCHECKED_CAST")
private fun MailRepository.updateFlags(
    accountId: String,
    folder: String,
    uids: ArrayList<*>,
    flag: Flags.Flag,
    value: Boolean,
    completion: Continuation<Any?>,
): Any? = (suspend { updateFlags(accountId, folder, uids as List<Long>, flag, value) } as suspend () -> Any?)
    .startCoroutineUninterceptedOrReturn(completion)
