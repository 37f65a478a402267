/*
 * Removes an account address from the message store while holding the store's lock, so the id set
 * and the journal change together, and the filtered journal is passed to sortAndSave.
 */
package unnamed

import com.raldevex.mailctrl.data.local.MessageFileStore
import kotlinx.coroutines.sync.withLock

/**
 * Forgets an account address in the message store. With [deleteFile] all of its
 * entries and its message file go; otherwise only the entries of [kind] are dropped.
 */
suspend fun MessageFileStore.removeAccount(email: String, deleteFile: Boolean, kind: String): Any? =
    lock.withLock {
        knownIds.remove(email)
        if (deleteFile) {
            sortAndSave(journal.modify { entries -> entries.filterNot { it.email == email } })
            // A failed delete is ignored, and the journal has already been saved by then.
            runCatching { messageFile(email).delete() }
        } else {
            sortAndSave(journal.modify { entries -> entries.filterNot { it.email == email && it.kind == kind } })
        }
    }
