/*
 * The outbox under the names AccountDataRemover and FolderConnectionCheck use: the store's lock
 * is its Mutex, its journal the stored outbox list (OutboxCodec; modify writes the changed list),
 * and an item's email and kind are the account it goes out from and the error it was stopped with.
 */
package unnamed

import com.raldevex.mailctrl.data.local.MessageFileStore
import com.raldevex.mailctrl.data.local.OutboxItem

/** The lock every change of the outbox list is made under. */
val MessageFileStore.lock: kotlinx.coroutines.sync.Mutex
    get() = mutex

/** The stored outbox list. */
val MessageFileStore.journal: OutboxCodec
    get() = codec

/** Replaces the stored list with what transform makes of it; returns the new list. */
fun OutboxCodec.modify(transform: (List<OutboxItem>) -> List<OutboxItem>): List<OutboxItem> =
    updateItems(transform)

/** The account the item goes out from. */
val OutboxItem.email: String
    get() = accountId

/** What stopped the item's last attempt (later_locked ...); empty when none did. */
val OutboxItem.kind: String
    get() = error ?: ""
