/*
 * Files handed to the app (content Uris, shared or picked) that still wait to be read. The loader
 * (SwitchedTask kind 2) takes them all out at once and reads them into attachments.
 */
package unnamed

import android.net.Uri
import java.util.Collections

class ImportState {
    @JvmField
    val pendingItems: MutableList<Uri> = Collections.synchronizedList(ArrayList())

    /** Removes and returns every pending Uri. */
    fun takePending(): List<Uri> = synchronized(pendingItems) {
        val taken = ArrayList(pendingItems)
        pendingItems.clear()
        taken
    }
}
