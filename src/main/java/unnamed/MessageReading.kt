/*
 * What the message screen keeps on the app container and the picture-senders list: the message
 * open last (replies and forwards start from it), and whether a sender's remote content (pictures)
 * is always shown, with the ways to add a sender to that list and take one off.
 */
package unnamed

import android.util.Log
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private object CurrentMessageKey

/** The message the reader loaded last, or null before one was opened. */
var MailSyncManager.currentResult: CachedMessage?
    get() = registry[CurrentMessageKey] as CachedMessage?
    set(value) {
        if (value == null) registry.remove(CurrentMessageKey) else registry[CurrentMessageKey] = value
    }

/** Whether the sender's pictures are always shown; addresses compare without case. */
fun Mailbox.isTrusted(email: String?): Boolean {
    if (email.isNullOrBlank()) {
        return false
    }
    val wanted = email.trim().lowercase(Locale.ROOT)
    return (senders.value as List<*>).any { (it as? String)?.trim()?.lowercase(Locale.ROOT) == wanted }
}

/** Adds the sender to the picture senders and saves the list; false when it couldn't be saved. */
suspend fun Mailbox.trust(email: String): Boolean {
    if (isTrusted(email)) {
        return true
    }
    val updated = ArrayList<Any?>(senders.value as List<*>)
    updated.add(email.trim())
    return save(updated)
}

/** Takes the sender off the picture senders and saves the list; false when it couldn't be saved. */
suspend fun Mailbox.untrust(email: String): Boolean {
    val wanted = email.trim().lowercase(Locale.ROOT)
    return save((senders.value as List<*>).filterNot { (it as? String)?.trim()?.lowercase(Locale.ROOT) == wanted })
}

private suspend fun Mailbox.save(updated: List<Any?>): Boolean = withContext(Dispatchers.IO) {
    try {
        store.write(updated)
        senders.updateState(senders.value, updated)
        true
    } catch (e: Exception) {
        Log.w("MailCtrl", "Saving the picture senders failed", e)
        false
    }
}
