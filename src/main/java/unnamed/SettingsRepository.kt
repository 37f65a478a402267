/*
 * The app settings, kept in the settings DataStore (ai) as preferences. settings is the current
 * value as a state flow on the app scope (it starts from the defaults until the store has been
 * read); updates (also read as data) is a cold flow that reads the stored values afresh, so
 * first() on it waits for the real values. update changes the stored settings in one DataStore
 * transaction. Every field of AccountSettings has its own key; a missing or unreadable value falls
 * back to the default in DEFAULTS.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class SettingsRepository(@JvmField val kind: Byte) {
    lateinit var context: Context
    lateinit var settings: StateFlow<AccountSettings>
    lateinit var updates: SettingsFlow

    /** The current settings as a state flow (settings), as the screens and workers read it. */
    val flow: StateFlow<AccountSettings>
        get() = settings

    /** The stored settings, read afresh on each collection. */
    val data: Flow<AccountSettings>
        get() = updates

    /** Replaces the stored settings with transform's result for the current ones. */
    suspend fun update(transform: (AccountSettings) -> AccountSettings) {
        ai.a(context).edit { prefs -> write(prefs, transform(read(prefs))) }
    }

    companion object {
        /** The settings of a new installation. */
        @JvmField
        val DEFAULTS = AccountSettings(
            ActionTiming.IMMEDIATELY, false, false, true, 15, null, false, null, ConfirmMode.ASK, true, true, true,
            MailAction.READ, MailAction.ARCHIVE, false, "", SyncInterval.MINUTES_5,
            true, true, true, true, 0, true, false,
        )

        private val MARK_READ = stringPreferencesKey("mark_read")
        private val NOTIFICATIONS = booleanPreferencesKey("notifications")
        private val IDLE = booleanPreferencesKey("idle")
        private val NOTIFY_SNOOZES = booleanPreferencesKey("notify_snoozes")
        private val NOTIFY_INTERVAL = intPreferencesKey("notify_interval")
        private val NOTIFY_CONTENT = stringPreferencesKey("notify_content")
        private val PUSH = booleanPreferencesKey("push")
        private val DEFAULT_ACCOUNT = stringPreferencesKey("default_account")
        private val REMOTE_CONTENT = stringPreferencesKey("remote_content")
        private val CONFIRM_DELETE = booleanPreferencesKey("confirm_delete")
        private val KEEP_MESSAGES = booleanPreferencesKey("keep_messages")
        private val SUGGEST_RECIPIENTS = booleanPreferencesKey("suggest_recipients")
        private val SWIPE_RIGHT = stringPreferencesKey("swipe_right")
        private val SWIPE_LEFT = stringPreferencesKey("swipe_left")
        private val UNIFIED_INBOX = booleanPreferencesKey("unified_inbox")
        private val PUSH_ENDPOINT = stringPreferencesKey("push_endpoint")
        private val SYNC_INTERVAL = stringPreferencesKey("sync_interval")
        private val CONVERSATIONS = booleanPreferencesKey("conversations")
        private val WKD_LOOKUP = booleanPreferencesKey("wkd_lookup")
        private val PREFETCH = booleanPreferencesKey("prefetch")
        private val SENDER_IMAGES = booleanPreferencesKey("sender_images")
        private val UNDO_SEND = intPreferencesKey("undo_send")
        private val ENCRYPT_SUBJECT = booleanPreferencesKey("encrypt_subject")
        private val DARK_MESSAGES = booleanPreferencesKey("dark_messages")

        private inline fun <reified E : Enum<E>> enumOf(name: String?, fallback: E): E =
            name?.let { stored -> enumValues<E>().firstOrNull { it.name == stored } } ?: fallback

        /** The settings the given preferences hold; keys that are absent give the defaults. */
        @JvmStatic
        fun read(prefs: Preferences): AccountSettings {
            val d = DEFAULTS
            return AccountSettings(
                markRead = enumOf(prefs[MARK_READ], d.markRead),
                notificationsEnabled = prefs[NOTIFICATIONS] ?: d.notificationsEnabled,
                idleEnabled = prefs[IDLE] ?: d.idleEnabled,
                notifySnoozes = prefs[NOTIFY_SNOOZES] ?: d.notifySnoozes,
                notifyIntervalMinutes = prefs[NOTIFY_INTERVAL] ?: d.notifyIntervalMinutes,
                notificationPreview = prefs[NOTIFY_CONTENT]?.let { stored -> NotifyContent.entries.firstOrNull { it.name == stored } },
                pushEnabled = prefs[PUSH] ?: d.pushEnabled,
                defaultAccountId = prefs[DEFAULT_ACCOUNT] ?: d.defaultAccountId,
                remoteContent = enumOf(prefs[REMOTE_CONTENT], d.remoteContent),
                confirmDelete = prefs[CONFIRM_DELETE] ?: d.confirmDelete,
                keepMessages = prefs[KEEP_MESSAGES] ?: d.keepMessages,
                suggestRecipients = prefs[SUGGEST_RECIPIENTS] ?: d.suggestRecipients,
                swipeRight = enumOf(prefs[SWIPE_RIGHT], d.swipeRight),
                swipeLeft = enumOf(prefs[SWIPE_LEFT], d.swipeLeft),
                unifiedInbox = prefs[UNIFIED_INBOX] ?: d.unifiedInbox,
                pushEndpoint = prefs[PUSH_ENDPOINT] ?: d.pushEndpoint,
                syncInterval = enumOf(prefs[SYNC_INTERVAL], d.syncInterval),
                conversations = prefs[CONVERSATIONS] ?: d.conversations,
                wkdLookup = prefs[WKD_LOOKUP] ?: d.wkdLookup,
                prefetch = prefs[PREFETCH] ?: d.prefetch,
                showSenderImages = prefs[SENDER_IMAGES] ?: d.showSenderImages,
                undoSendSeconds = (prefs[UNDO_SEND] ?: d.undoSendSeconds).coerceIn(0, 60),
                encryptSubject = prefs[ENCRYPT_SUBJECT] ?: d.encryptSubject,
                darkMessages = prefs[DARK_MESSAGES] ?: d.darkMessages,
            )
        }

        /** Stores every field of settings; a null content or default account removes its key. */
        @JvmStatic
        fun write(prefs: MutablePreferences, settings: AccountSettings) {
            prefs[MARK_READ] = settings.markRead.name
            prefs[NOTIFICATIONS] = settings.notificationsEnabled
            prefs[IDLE] = settings.idleEnabled
            prefs[NOTIFY_SNOOZES] = settings.notifySnoozes
            prefs[NOTIFY_INTERVAL] = settings.notifyIntervalMinutes
            val content = settings.notificationPreview
            if (content != null) prefs[NOTIFY_CONTENT] = content.name else prefs.remove(NOTIFY_CONTENT)
            prefs[PUSH] = settings.pushEnabled
            val defaultAccount = settings.defaultAccountId
            if (defaultAccount != null) prefs[DEFAULT_ACCOUNT] = defaultAccount else prefs.remove(DEFAULT_ACCOUNT)
            prefs[REMOTE_CONTENT] = settings.remoteContent.name
            prefs[CONFIRM_DELETE] = settings.confirmDelete
            prefs[KEEP_MESSAGES] = settings.keepMessages
            prefs[SUGGEST_RECIPIENTS] = settings.suggestRecipients
            prefs[SWIPE_RIGHT] = settings.swipeRight.name
            prefs[SWIPE_LEFT] = settings.swipeLeft.name
            prefs[UNIFIED_INBOX] = settings.unifiedInbox
            prefs[PUSH_ENDPOINT] = settings.pushEndpoint
            prefs[SYNC_INTERVAL] = settings.syncInterval.name
            prefs[CONVERSATIONS] = settings.conversations
            prefs[WKD_LOOKUP] = settings.wkdLookup
            prefs[PREFETCH] = settings.prefetch
            prefs[SENDER_IMAGES] = settings.showSenderImages
            prefs[UNDO_SEND] = settings.undoSendSeconds.coerceIn(0, 60)
            prefs[ENCRYPT_SUBJECT] = settings.encryptSubject
            prefs[DARK_MESSAGES] = settings.darkMessages
        }
    }
}
