/*
 * Suspending calls in the continuation-passing form hand-written state machines use: each takes
 * the waiting continuation and returns the value, or COROUTINE_SUSPENDED and resumes the
 * continuation later. Flow collection and channel receive from the library; listing an account's
 * folders and opening one of its folders (a connection check) from the mail repository.
 */
package unnamed

import javax.mail.Folder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the flow into collector. */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** Receives the channel's next element. */
fun <E> ReceiveChannel<E>.receive(continuation: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)

/** Lists the account's folders on the server (and keeps the special-folder names current). */
fun MailRepository.listFolders(accountId: String, continuation: Continuation<Any?>): Any? =
    suspend { listAccountFolders(accountId) }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * Connects to the account's server and opens the folder read-only, then closes it again: Unit when
 * the folder could be opened, else the connection or folder error is thrown.
 */
fun MailRepository.openFolder(accountId: String, folder: String, continuation: Continuation<Any?>): Any? =
    suspend {
        runWithPriority(accountId, ConnectionPriority.SYNC) { store ->
            val opened = store.getFolder(folder)
            opened.open(Folder.READ_ONLY)
            runCatching { opened.close(false) }
            Unit
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
