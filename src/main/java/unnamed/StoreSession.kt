/*
 * A connected IMAP store together with the folder currently open on it (INBOX for IDLE sessions)
 * and whether the server supports IDLE. openFolder switches the open folder; close releases the
 * folder and the connection. MailRepository tracks these per account as its active connections
 * (AccountConnector caches one per account and trigger, with its fingerprint and idle clock).
 */
package unnamed

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import javax.mail.Folder

class StoreSession(
    @JvmField val store: IMAPStore,
    @JvmField var folder: IMAPFolder?,
    @JvmField val hasIdle: Boolean,
) {
    // Cleared once the session is closed or reset.
    @JvmField
    @Volatile
    var connected: Boolean = true

    /**
     * The connection fingerprint (user name, host and port) of the account the store was opened
     * for; AccountConnector reuses the session only while the account still has it.
     */
    var fingerprint: String = ""

    /** Whether the user asked for the connection (AccountConnector's USER trigger). */
    @JvmField
    var userTriggered: Boolean = false

    /** When the session last served an operation (ms): the idle clock of AccountConnector. */
    @Volatile
    var lastUsed: Long = System.currentTimeMillis()

    /** An account's cached session (AccountConnector.openStore): no folder open yet. */
    constructor(store: IMAPStore, fingerprint: String, userTriggered: Boolean, lastUsed: Long) :
        this(store, null, kotlin.runCatching { store.hasCapability("IDLE") }.getOrDefault(false)) {
        this.fingerprint = fingerprint
        this.userTriggered = userTriggered
        this.lastUsed = lastUsed
    }

    /**
     * Whether the session can still serve: not closed, and the store answers (IMAPStore.isConnected
     * sends a NOOP). force also requires the folder it holds open, if any, to be open still.
     */
    fun verify(force: Boolean): Boolean {
        if (!connected || !store.isConnected) return false
        return !force || folder?.isOpen != false
    }

    /**
     * Returns the named folder opened read-only, or read-write when asked. The folder already open
     * is reused when it is the same one in a sufficient mode; otherwise it is closed without
     * expunging first.
     */
    fun openFolder(name: String, readWrite: Boolean): IMAPFolder {
        val mode = if (readWrite) Folder.READ_WRITE else Folder.READ_ONLY
        val current = folder
        if (current != null && current.isOpen && current.fullName == name &&
            (!readWrite || current.mode == Folder.READ_WRITE)) {
            return current
        }
        if (current != null) {
            runCatching { if (current.isOpen) current.close(false) }
            folder = null
        }
        val opened = store.getFolder(name) as IMAPFolder
        opened.open(mode)
        folder = opened
        return opened
    }

    // Closes the open folder without expunging, then the store; failures are ignored.
    fun close() {
        connected = false
        val current = folder
        folder = null
        if (current != null) runCatching { if (current.isOpen) current.close(false) }
        runCatching { store.close() }
    }
}

typealias ImapConnection = StoreSession
