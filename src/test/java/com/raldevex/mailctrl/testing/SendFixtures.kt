/*
 * What the send, drafts and Later tests read of the running app's stores (the outbox, the drafts,
 * the snoozed messages, the mailed addresses) and the one setting they change (undo send), through
 * the app's own container (MailSyncManager).
 */
package com.raldevex.mailctrl.testing

import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.local.MailedAddress
import com.raldevex.mailctrl.data.local.OutboxItem
import com.raldevex.mailctrl.data.local.Snoozed
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import unnamed.MailSyncManager
import unnamed.ResultFactory
import unnamed.snoozeMessages

object SendFixtures {
    @JvmStatic
    fun app(): MailSyncManager = ResultFactory.get(RuntimeEnvironment.getApplication())

    /** Sets the undo-send delay (0: off) through the app's settings repository. */
    @JvmStatic
    fun setUndoSend(seconds: Int) = runBlocking {
        app().settingsRepo.update { it.copy(undoSendSeconds = seconds) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun outbox(): List<OutboxItem> = app().outbox().messages.value as List<OutboxItem>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun drafts(): List<Draft> = app().drafts().drafts.value as List<Draft>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun snoozed(): List<Snoozed> = app().snoozes().journal.value as List<Snoozed>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun mailed(): List<MailedAddress> = app().recipients().journal.value as List<MailedAddress>

    /** Snoozes the cached message until the given time (MailSyncManager.snoozeMessages). */
    @JvmStatic
    fun snooze(accountId: String, folder: String, uid: Long, until: Long) = runBlocking {
        val message = requireNotNull(app().cache().loadMessage(accountId, folder, uid)) { "message $uid is not cached" }
        app().snoozeMessages(listOf(message), until)
    }

    /** The snooze check the SnoozeWorker runs, run now. */
    @JvmStatic
    fun runSnoozeCheck() = runBlocking { app().runSnoozeCheck() }
}
