/*
 * Waits for the owner's pending work, then commits the current selection text over its range on
 * the store's dispatcher, and marks the owner finished.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class PendingSendCoroutine(private val owner: SelectionOps) {

    suspend fun run() {
        owner.awaitPending()
        val selection = owner.selection()
        if (selection != null) {
            val text = selection.first
            val range = selection.second
            val store = owner.store
            if (store != null) {
                // Empty text or a collapsed range leaves nothing to commit.
                if (text.isNotEmpty() && !range.isCollapsed) {
                    withContext(store.dispatcher) { store.commit(range, text) }
                }
            }
        }
        // Set whenever the steps above return normally, whether or not anything was committed.
        owner.finished = true
    }
}
