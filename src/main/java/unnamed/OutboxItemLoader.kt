/*
 * Loads or removes the one outbox item whose id equals itemKey, always under the store's
 * shared mutex. load claims the key in knownIds and returns the item with its decrypted message,
 * if it can get one. remove does nothing for a claimed key.
 */
package unnamed

import com.raldevex.mailctrl.data.local.MessageFileStore
import com.raldevex.mailctrl.data.local.OutboxItem
import kotlinx.coroutines.sync.withLock

internal class OutboxItemLoader(
    private val store: MessageFileStore,
    private val itemKey: String,
) {
    /**
     * The lock is taken from the store, so every loader and other user of the store's mutex run
     * one at a time.
     */
    private val mutex = store.mutex

    suspend fun load(): Pair<OutboxItem, ByteArray?>? {
        return mutex.withLock {
            val item = store.codec.items().firstOrNull { it.id == itemKey }
            // Adding the key marks the item as in use; remove() leaves such items alone.
            if (item == null || !store.knownIds.add(itemKey)) {
                null
            } else {
                // A failed database read or decrypt gives a null message, but the item is still
                // returned.
                val raw = runCatching { store.database.read(false) }.getOrNull()
                val message = raw?.let {
                    runCatching { OutboxCrypto.decrypt(it, store.messageFile(itemKey).readBytes()) }.getOrNull()
                }
                Pair(item, message)
            }
        }
    }

    suspend fun remove(): OutboxItem? {
        return mutex.withLock {
            if (itemKey in store.knownIds) {
                null
            } else {
                val removed = store.codec.items().firstOrNull { it.id == itemKey }
                if (removed == null) {
                    null
                } else {
                    store.sortAndSave(store.codec.updateItems { items -> items.filter { it.id != itemKey } })
                    // The list is checked again after saving. The message file is deleted only
                    // once the item is really gone.
                    val stillListed = store.codec.items().any { it.id == itemKey }
                    if (stillListed) {
                        null
                    } else {
                        // Delete errors are swallowed, and the item is still reported as removed.
                        runCatching { store.messageFile(itemKey).delete() }
                        removed
                    }
                }
            }
        }
    }
}
