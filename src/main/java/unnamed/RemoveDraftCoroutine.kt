/*
 * Removes one draft, by id, from the draft store and refreshes its list (kind 0).
 */
package unnamed

import com.raldevex.mailctrl.data.drafts.DraftStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveDraftCoroutine(
    private val store: DraftStore,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.deleteDraft(id)
    }
}
