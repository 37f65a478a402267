/*
 * Background work of the local stores, chosen by kind: 7 stores a draft (first) in the draft
 * store (second) and refreshes its list; 11 loads the mailed-addresses list of a MailStores and
 * 18 the snoozed list of a SnoozeStore from their encrypted files (an unreadable file gives an
 * empty list).
 */
package unnamed

import android.util.Log
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.drafts.DraftStore
import com.raldevex.mailctrl.data.local.MailStores
import com.raldevex.mailctrl.data.local.SnoozeStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BackgroundJob private constructor(
    private val first: Any?,
    private val second: Any?,
    @JvmField val kind: Byte,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) : this(first, second, kind, Unit)

    constructor(target: Any?, completion: Continuation<*>?, kind: Byte) : this(target, null, kind, Unit)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            7 -> (second as DraftStore).storeDraft(first as Draft)
            11 -> {
                val store = first as MailStores
                store.snoozes.updateState(null, readOrEmpty(store.encoder))
            }
            else -> {
                val store = first as SnoozeStore
                store.saveSnoozed(readOrEmpty(store.encoder))
            }
        }
    }

    private fun readOrEmpty(encoder: Encoder2): List<Any?> =
        try {
            @Suppress("UNCHECKED_CAST")
            encoder.read() as List<Any?>
        } catch (e: Exception) {
            Log.w("MailCtrl", "Reading ${encoder.file.name} failed", e)
            emptyList()
        }
}
