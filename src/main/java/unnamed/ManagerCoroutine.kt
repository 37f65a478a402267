/*
 * A job for the app component whose body is not in the first commit (kind 2: what a text prompt
 * that was dismissed without text starts). It is only created by a callback nobody creates, and
 * fails with that explanation if it is ever started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ManagerCoroutine(
    private val manager: MailSyncManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        throw IllegalStateException("ManagerCoroutine kind $kind of $manager is not part of the first commit")
}
