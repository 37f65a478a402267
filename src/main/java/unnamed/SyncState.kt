/*
 * Shared sync bookkeeping of the container: refreshRequested tells the open message list to
 * reload because the background check stored new messages.
 */
package unnamed

class SyncState {
    @Volatile
    @JvmField
    var refreshRequested: Boolean = false
}
