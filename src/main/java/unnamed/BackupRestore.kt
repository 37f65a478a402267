/*
 * The settings backup between reading and restoring. A BackupPreview is a decoded backup file with
 * what importing it would change (SettingsBackup.compare). A Backup is what the user confirmed:
 * its accounts split into those that already exist here (they keep their stored passwords) and
 * the new ones (their passwords have to be entered again), and applyTo puts the backed-up settings
 * over the current ones. A backup that cannot be read is a BackupFormatException (tooNew when it
 * comes from a newer format).
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.settings.BackupFile
import com.raldevex.mailctrl.data.settings.SettingsBackup

/** The error importBackup throws: tooNew for a newer format, else the text is no backup. */
typealias BackupFormatException = StoppableException

/** Whether the backup was written in a newer format than this version reads. */
val StoppableException.tooNew: Boolean
    get() = retryable

/** A decoded backup and what restoring it would change (SettingsBackup.compare's result). */
data class BackupPreview(@JvmField val file: BackupFile, @JvmField val changes: ComposedVertex) {
    /** The accounts the backup adds that are complete enough to be added. */
    @Suppress("UNCHECKED_CAST")
    val newAccounts: List<Account>
        get() = changes.third as List<Account>

    /** The existing accounts the backup updates. */
    @Suppress("UNCHECKED_CAST")
    val updatedAccounts: List<Account>
        get() = changes.second as List<Account>
}

/** The accounts to save: withPasswords already exist here, withoutPasswords are new. */
data class BackupAccounts(@JvmField val withPasswords: List<Account>, @JvmField val withoutPasswords: List<Account>)

/** A confirmed backup, ready to restore. */
class Backup(@JvmField val file: BackupFile, @JvmField val accounts: BackupAccounts) {
    constructor(preview: BackupPreview) : this(preview.file, BackupAccounts(preview.updatedAccounts, preview.newAccounts))

    /**
     * The current settings with every value the backup holds put over them; values the backup
     * leaves out, or that this version cannot use, keep their current setting. The default account
     * is found by address among accounts (the list after the restore).
     */
    fun applyTo(current: AccountSettings, accounts: List<Account>): AccountSettings {
        val saved = file.settings ?: return current
        val defaultId = saved.defaultAccount?.let { email ->
            accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }?.id
        } ?: current.defaultAccountId
        val markRead = when (saved.markReadOnOpen) {
            null -> current.markRead
            false -> ActionTiming.NEVER
            true -> if (current.markRead == ActionTiming.NEVER) ActionTiming.IMMEDIATELY else current.markRead
        }
        return current.copy(
            markRead = markRead,
            notificationsEnabled = saved.notifyEnabled ?: current.notificationsEnabled,
            notifyIntervalMinutes = saved.notifyInterval?.takeIf { it in SettingsBackup.syncIntervals } ?: current.notifyIntervalMinutes,
            defaultAccountId = defaultId,
            remoteContent = enumByName(saved.remoteContent, current.remoteContent),
            confirmDelete = saved.confirmDelete ?: current.confirmDelete,
            keepMessages = saved.keepMessages ?: current.keepMessages,
            suggestRecipients = saved.suggestRecipients ?: current.suggestRecipients,
            swipeRight = enumByName(saved.swipeRight, current.swipeRight),
            swipeLeft = enumByName(saved.swipeLeft, current.swipeLeft),
            unifiedInbox = saved.unifiedInbox ?: current.unifiedInbox,
            conversations = saved.conversations ?: current.conversations,
            wkdLookup = saved.wkdLookup ?: current.wkdLookup,
            undoSendSeconds = saved.undoSend?.coerceIn(0, 60) ?: current.undoSendSeconds,
            darkMessages = saved.darkMessages ?: current.darkMessages,
        )
    }

    private inline fun <reified E : Enum<E>> enumByName(name: String?, fallback: E): E =
        name?.let { stored -> enumValues<E>().firstOrNull { it.name == stored } } ?: fallback
}
