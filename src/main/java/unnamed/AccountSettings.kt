/*
 * The app-wide settings as one value: reading (mark read, remote content, conversations, dark
 * message view), lists (swipe actions, combined inbox, sender pictures), deleting and sending
 * (confirm, undo-send delay, keep messages, recipient suggestions, encrypted subject, WKD look-up),
 * the default account, and notifications (on/off, check interval, content, snoozed mail, IMAP
 * IDLE, UnifiedPush and its endpoint, prefetching). SettingsRepository reads it from and writes it
 * to the settings DataStore; Java reads the fields directly.
 */
package unnamed

data class AccountSettings(
    @JvmField val markRead: ActionTiming,
    @JvmField val notificationsEnabled: Boolean,
    @JvmField val idleEnabled: Boolean,
    @JvmField val notifySnoozes: Boolean,
    @JvmField val notifyIntervalMinutes: Int,
    @JvmField val notificationPreview: NotifyContent?,
    @JvmField val pushEnabled: Boolean,
    @JvmField val defaultAccountId: String?,
    @JvmField val remoteContent: ConfirmMode,
    @JvmField val confirmDelete: Boolean,
    @JvmField val keepMessages: Boolean,
    @JvmField val suggestRecipients: Boolean,
    @JvmField val swipeRight: MailAction,
    @JvmField val swipeLeft: MailAction,
    @JvmField val unifiedInbox: Boolean,
    @JvmField val pushEndpoint: String,
    @JvmField val syncInterval: SyncInterval,
    @JvmField val conversations: Boolean,
    @JvmField val wkdLookup: Boolean,
    @JvmField val prefetch: Boolean,
    @JvmField val showSenderImages: Boolean,
    @JvmField val undoSendSeconds: Int,
    @JvmField val encryptSubject: Boolean,
    @JvmField val darkMessages: Boolean,
) {
    /** Whether opened messages are marked read at all (at once or after a moment); backups keep only this. */
    @JvmField
    val markReadOnOpen: Boolean = markRead != ActionTiming.NEVER

    /** notificationsEnabled and notifyIntervalMinutes under the names the notifications screen reads. */
    @JvmField
    val notifyEnabled: Boolean = notificationsEnabled

    @JvmField
    val intervalMinutes: Int = notifyIntervalMinutes

    /** Whether addresses written to before are remembered and suggested. */
    val rememberRecipients: Boolean
        get() = suggestRecipients

    /** Whether new-mail notifications are on. */
    val enabled: Boolean
        get() = notificationsEnabled

    /** The chosen notification content; null until the user picks one. */
    val content: NotifyContent?
        get() = notificationPreview
}

/** The settings as the new-mail check reads them. */
typealias NotificationSettings = AccountSettings

/** The settings under the name the screens use. */
typealias AppSettings = AccountSettings
