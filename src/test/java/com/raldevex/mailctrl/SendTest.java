/*
 * Writing and sending from the compose screen a mailto intent opens (MainActivity publishes
 * the request, the root's navigator opens ComposeRoute and the editor takes the request; the
 * inbox's Write button does not show in Robolectric's semantics tree): a message goes out over
 * SMTP to GreenMail and its copy is filed in Sent, and the next message suggests the address
 * written to (Forget suggestion forgets it; a picked one replaces what follows the last "," or
 * ";", and the message goes to exactly the addresses shown, a name with a comma too); with undo send the message waits in the outbox, and
 * Undo on the sent notice or "Cancel sending" on the Later screen takes it back before anything is
 * delivered; a message sent later (a quick choice, or a picked date and time) waits in the outbox
 * until its OutboxWorker job runs (Later's "Send now"), which files its Sent copy as seen; a
 * message without recipients is not sent and the user is told no_recipient.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.drafts.Draft;
import com.raldevex.mailctrl.data.local.OutboxItem;
import com.raldevex.mailctrl.testing.AppStartup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;
import com.raldevex.mailctrl.testing.SendFixtures;

import jakarta.activation.DataHandler;
import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendTest {
    static final String ANN = "ann@example.test";
    static final String BOB = "bob@example.test";
    static final long WAIT = 30_000;

    @Before
    public void workManager() {
        AppStartup.run();
        // The settings DataStore outlives a test's application in the JVM: undo send starts off.
        SendFixtures.setUndoSend(0);
    }

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void composeSendsOverSmtpFilesSentCopyAndSuggestsTheAddressNextTime() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            MainActivity activity = composeFromInbox();
            Screen.type(activity, "To", BOB);
            Screen.type(activity, activity.getString(R.string.field_subject), "Lunch on Friday");
            Screen.type(activity, activity.getString(R.string.body_hint), "Shall we meet at noon?");
            Screen.click(activity, activity.getString(R.string.later_send_now));

            waitUntil(() -> delivered(server).size() == 1, "SMTP delivered the message");
            MimeMessage received = delivered(server).get(0);
            assertEquals("Lunch on Friday", received.getSubject());
            assertEquals(BOB, received.getRecipients(Message.RecipientType.TO)[0].toString());
            assertTrue(received.getFrom()[0].toString().contains(ANN));
            waitUntil(() -> server.messages(ANN, "Sent").size() == 1, "a copy is filed in Sent");
            assertEquals("Lunch on Friday", server.messages(ANN, "Sent").get(0).getSubject());
            String sent = activity.getString(R.string.sent);
            waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()), "the user is told sent");
            assertTrue("the sent draft is not kept", SendFixtures.drafts().isEmpty());

            // The next message suggests the address written to.
            activity = startCompose("mailto:");
            Screen.type(activity, "To", "bo");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, BOB, WAIT));
            Screen.click(activity, BOB);
            // The field holds "bob@example.test, " (the screen text trims each node's label).
            assertTrue(Screen.text(activity), Screen.text(activity).contains(BOB + ","));
        }
    }

    /**
     * Reply from the message screen answers the sender with "Re:" and the original's Message-ID as
     * In-Reply-To; forward sends "Fwd:" with the original's attachment.
     */
    @Test
    public void replyAndForwardFromTheMessageScreen() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            MimeMessage original = ReadMessageTest.message(BOB, "Lunch plans");
            original.setText("Noon at the usual place?");
            original.saveChanges();
            original.setHeader("Message-ID", "<lunch-1@example.test>");
            server.deliver(ANN, "INBOX", original);
            MimeMessage report = ReadMessageTest.message("carol@example.test", "Quarterly report");
            MimeBodyPart text = new MimeBodyPart();
            text.setText("The numbers are attached.", "utf-8");
            MimeBodyPart attachment = new MimeBodyPart();
            attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(new byte[]{37, 80, 68, 70, 45, 49}, "application/pdf")));
            attachment.setFileName("report-q3.pdf");
            report.setContent(new MimeMultipart(text, attachment));
            report.saveChanges();
            server.deliver(ANN, "INBOX", report);

            MainActivity activity = ReadMessageTest.openFromInbox("Lunch plans");
            Screen.clickExact(activity, waitForLabel(activity, "message_reply"));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Re: Lunch plans", WAIT));
            Screen.click(activity, activity.getString(R.string.later_send_now));
            waitUntil(() -> delivered(server).size() == 1, "the reply is delivered");
            MimeMessage reply = delivered(server).get(0);
            assertEquals("Re: Lunch plans", reply.getSubject());
            assertEquals(BOB, reply.getRecipients(Message.RecipientType.TO)[0].toString());
            assertEquals("<lunch-1@example.test>", reply.getHeader("In-Reply-To")[0]);

            activity = ReadMessageTest.openFromInbox("Quarterly report");
            Screen.clickExact(activity, waitForLabel(activity, "message_forward"));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Fwd: Quarterly report", WAIT));
            Screen.type(activity, "To", BOB);
            Screen.click(activity, activity.getString(R.string.later_send_now));
            waitUntil(() -> delivered(server).size() == 2, "the forward is delivered");
            MimeMessage forward = delivered(server).get(1);
            assertEquals("Fwd: Quarterly report", forward.getSubject());
            attachment(forward, "report-q3.pdf");
        }
    }

    /**
     * A file shared from another app (ACTION_SEND) opens the editor filled and goes out attached;
     * several files shared at once (ACTION_SEND_MULTIPLE) go out together.
     */
    @Test
    public void sharedFilesAreSentAsAttachments() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x01, 0x02};
            Uri photo = sharedFile("beach.jpg", bytes);
            Intent share = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{BOB})
                    .putExtra(Intent.EXTRA_SUBJECT, "Beach photo")
                    .putExtra(Intent.EXTRA_STREAM, photo)
                    .setType("image/jpeg");
            ActivityController<MainActivity> first = sendShared(share, "beach.jpg");
            waitUntil(() -> delivered(server).size() == 1, "the shared file is delivered");
            // The next share starts the app anew (a live activity would take the request too).
            first.pause().stop().destroy();
            MimeMessage received = delivered(server).get(0);
            assertEquals("Beach photo", received.getSubject());
            assertTrue(java.util.Arrays.equals(bytes, attachment(received, "beach.jpg").getInputStream().readAllBytes()));

            Intent several = new Intent(Intent.ACTION_SEND_MULTIPLE)
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{BOB})
                    .putExtra(Intent.EXTRA_SUBJECT, "Two photos")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(List.of(photo, sharedFile("dunes.jpg", bytes))))
                    .setType("image/jpeg");
            sendShared(several, "dunes.jpg");
            waitUntil(() -> delivered(server).size() == 2, "the shared files are delivered");
            attachment(delivered(server).get(1), "beach.jpg");
            attachment(delivered(server).get(1), "dunes.jpg");
        }
    }

    private static Uri sharedFile(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://com.example.gallery/photos/" + name);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
        return uri;
    }

    private static ActivityController<MainActivity> sendShared(Intent share, String shownFile) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, share).setup();
        MainActivity activity = controller.get();
        assertTrue(Screen.text(activity), Screen.waitFor(activity, shownFile, WAIT));
        assertTrue(Screen.text(activity), Screen.waitFor(activity, ANN, WAIT));
        Screen.click(activity, activity.getString(R.string.later_send_now));
        return controller;
    }

    private static MimeBodyPart attachment(MimeMessage message, String name) throws Exception {
        MimeMultipart parts = (MimeMultipart) message.getContent();
        for (int i = 0; i < parts.getCount(); i++) {
            if (name.equals(parts.getBodyPart(i).getFileName())) {
                return (MimeBodyPart) parts.getBodyPart(i);
            }
        }
        throw new AssertionError(name + " is not attached");
    }

    private static String waitForLabel(MainActivity activity, String name) throws InterruptedException {
        String label = activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
        assertTrue(Screen.text(activity), Screen.waitFor(activity, label, WAIT));
        return label;
    }

    /** Sends a message to Bob with a 30-second undo-send delay. */
    private static MainActivity sendWithUndoDelay(MailServer server, String subject) throws Exception {
        addAccountWithSent(server);
        SendFixtures.setUndoSend(30);
        MainActivity activity = startCompose("mailto:" + BOB);
        Screen.type(activity, activity.getString(R.string.field_subject), subject);
        Screen.click(activity, activity.getString(R.string.later_send_now));
        return activity;
    }

    @Test
    public void undoOnTheSentNoticeTakesTheHeldMessageBack() throws Exception {
        try (MailServer server = MailServer.start()) {
            MainActivity activity = sendWithUndoDelay(server, "Wrong address");

            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.undo), WAIT));
            Screen.click(activity, activity.getString(R.string.undo));
            waitUntil(() -> SendFixtures.outbox().isEmpty(), "the outbox is empty");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Wrong address", WAIT));
            assertEquals(1, SendFixtures.drafts().size());
            Screen.settle(1000);
            assertEquals("nothing was delivered", 0, server.received().length);
        }
    }

    @Test
    public void undoSendHoldsTheMessageAndCancelWithinTheDelayDeliversNothing() throws Exception {
        try (MailServer server = MailServer.start()) {
            MainActivity activity = sendWithUndoDelay(server, "Second thoughts");

            waitUntil(() -> SendFixtures.outbox().size() == 1, "the message waits in the outbox");
            OutboxItem item = SendFixtures.outbox().get(0);
            assertTrue(item.undoSend);
            assertTrue("due after the undo delay", item.sendAt - item.queuedAt >= 30_000);
            assertTrue("its send job waits", jobs(item.id).contains(WorkInfo.State.ENQUEUED));
            Screen.settle(1000);
            assertEquals("nothing goes out during the delay", 0, server.received().length);

            openLater(activity);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Second thoughts", WAIT));
            Screen.click(activity, activity.getString(R.string.later_cancel));
            // The message comes back into the editor as a draft.
            waitUntil(() -> SendFixtures.outbox().isEmpty(), "the outbox is empty");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.field_subject), WAIT));
            assertTrue(Screen.text(activity), Screen.text(activity).contains("Second thoughts"));
            List<Draft> drafts = SendFixtures.drafts();
            assertEquals(1, drafts.size());
            assertEquals("Second thoughts", drafts.get(0).subject);
            assertFalse("no send job is left", jobs(item.id).contains(WorkInfo.State.ENQUEUED));
            Screen.settle(1000);
            assertEquals("nothing was delivered", 0, server.received().length);
        }
    }

    @Test
    public void sendLaterWaitsInTheOutboxUntilTheWorkerRunsAndFilesASeenSentCopy() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            MainActivity activity = startCompose("mailto:" + BOB);
            Screen.type(activity, activity.getString(R.string.field_subject), "Monday plans");
            long before = System.currentTimeMillis();
            Screen.click(activity, activity.getString(R.string.later_title));
            MessageActionsTest.waitForDialog(activity.getString(R.string.when_later_today));
            Screen.clickInDialog(activity.getString(R.string.when_later_today));

            waitUntil(() -> SendFixtures.outbox().size() == 1, "the message waits in the outbox");
            OutboxItem item = SendFixtures.outbox().get(0);
            assertFalse(item.undoSend);
            assertTrue("due later today", item.sendAt >= before + 2 * 3600_000L);
            assertTrue("its send job waits", jobs(item.id).contains(WorkInfo.State.ENQUEUED));
            Screen.settle(1000);
            assertEquals("nothing goes out before its time", 0, server.received().length);

            // Later's "Send now" runs the item's OutboxWorker job at once.
            openLater(activity);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Monday plans", WAIT));
            Screen.click(activity, activity.getString(R.string.later_send_now));
            waitUntil(() -> delivered(server).size() == 1, "the worker sent the message");
            assertEquals("Monday plans", delivered(server).get(0).getSubject());
            waitUntil(() -> SendFixtures.outbox().isEmpty(), "the sent item leaves the outbox");
            waitUntil(() -> server.messages(ANN, "Sent").size() == 1, "a copy is filed in Sent");
            assertTrue("the Sent copy is seen", server.folder(ANN, "Sent").getNonDeletedMessages().get(0).isSet(Flags.Flag.SEEN));
            waitUntil(() -> jobs(item.id).contains(WorkInfo.State.SUCCEEDED), "its send job succeeded");
        }
    }

    /** Send later's Pick date and time: a day typed in the date picker, then a time; the outbox item is due then. */
    @Test
    public void sendLaterAtAPickedDateAndTime() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            MainActivity activity = startCompose("mailto:" + BOB);
            Screen.click(activity, activity.getString(R.string.later_title));
            MessageActionsTest.waitForDialog(activity.getString(R.string.when_pick));
            Screen.clickInDialog(activity.getString(R.string.when_pick));
            MessageActionsTest.waitForDialog("text input mode");
            Screen.clickInDialog("text input mode");
            Screen.typeInDialog("Date", "06152030");
            Screen.clickInDialog("OK");
            MessageActionsTest.waitForDialog("for hour");
            Screen.typeInDialog("for hour", "9");
            Screen.typeInDialog("for minutes", "30");
            Screen.clickInDialog("OK");

            waitUntil(() -> SendFixtures.outbox().size() == 1, "the message waits in the outbox");
            long due = java.time.LocalDateTime.of(2030, 6, 15, 9, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            assertEquals(due, SendFixtures.outbox().get(0).sendAt);
        }
    }

    /** A remembered address is suggested in To; Forget suggestion takes it out of the suggestions and the store. */
    @Test
    public void forgetSuggestionStopsSuggestingTheAddress() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            com.raldevex.mailctrl.mail.Address bob = new com.raldevex.mailctrl.mail.Address();
            bob.email = BOB;
            SendFixtures.app().recipients().remember(List.of(bob));
            MainActivity activity = startCompose("mailto:");
            Screen.type(activity, "To", "bo");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, BOB, WAIT));
            Screen.click(activity, activity.getString(R.string.suggestion_forget));
            waitUntil(() -> SendFixtures.mailed().isEmpty(), "the address is forgotten");
            waitUntil(() -> !Screen.text(activity).contains(BOB), "the address is no longer suggested");
        }
    }

    /** A picked suggestion replaces what follows the last "," or ";", its name without quotes. */
    @Test
    public void pickedSuggestionReplacesTheTextAfterTheLastSeparator() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            com.raldevex.mailctrl.mail.Address bob = new com.raldevex.mailctrl.mail.Address();
            bob.name = "\"Stone, Bob\"";
            bob.email = BOB;
            SendFixtures.app().recipients().remember(List.of(bob));
            MainActivity activity = startCompose("mailto:");
            Screen.type(activity, "To", "a@x.test; bo");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, BOB, WAIT));
            Screen.click(activity, BOB);
            assertTrue(Screen.text(activity), Screen.text(activity).contains("a@x.test; Stone, Bob <" + BOB + ">,"));
            // Sent to exactly the two addresses shown: after the `;`, and the name's comma cuts nothing.
            Screen.click(activity, activity.getString(R.string.later_send_now));
            waitUntil(() -> delivered(server).size() == 1, "SMTP delivered the message");
            assertEquals("[a@x.test, \"Stone, Bob\" <" + BOB + ">]",
                    java.util.Arrays.toString(delivered(server).get(0).getRecipients(Message.RecipientType.TO)));
        }
    }

    @Test
    public void noRecipientIsNotSentAndSaysNoRecipient() throws Exception {
        try (MailServer server = MailServer.start()) {
            addAccountWithSent(server);
            MainActivity activity = startCompose("mailto:");
            Screen.type(activity, activity.getString(R.string.field_subject), "To nobody");
            Screen.click(activity, activity.getString(R.string.later_send_now));

            String noRecipient = activity.getString(R.string.no_recipient);
            waitUntil(() -> noRecipient.equals(ShadowToast.getTextOfLatestToast()), "the user is told no_recipient");
            assertEquals(0, server.received().length);
            assertTrue(SendFixtures.outbox().isEmpty());
            // The message is kept as a draft.
            List<Draft> drafts = SendFixtures.drafts();
            assertEquals(1, drafts.size());
            assertEquals("To nobody", drafts.get(0).subject);
        }
    }

    /** MessageActionsTest.waitUntil, whose failure also says what the last toast told the user. */
    static void waitUntil(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
        try {
            MessageActionsTest.waitUntil(condition, what);
        } catch (AssertionError e) {
            throw new AssertionError(what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", e);
        }
    }

    /**
     * What SMTP delivered to Bob (GreenMail's received() also counts the Sent copies the app
     * files over IMAP).
     */
    static List<MimeMessage> delivered(MailServer server) {
        return server.messages(BOB, "INBOX");
    }

    /** Ann's account, with a Sent folder the folder listing names as the account's Sent folder. */
    static Account addAccountWithSent(MailServer server) throws InterruptedException {
        Account account = server.addAccount(ANN, "pw");
        server.user(BOB, "pw");
        server.folder(ANN, "Sent");
        MessageActionsTest.listFolders(account.id);
        return account;
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and opens the compose screen with the inbox's Write button. */
    static MainActivity composeFromInbox() throws InterruptedException {
        MainActivity activity = start();
        String write = activity.getString(R.string.write);
        assertTrue(Screen.text(activity), Screen.waitFor(activity, write, WAIT));
        Screen.click(activity, write);
        assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.field_subject), WAIT));
        assertTrue(Screen.text(activity), Screen.waitFor(activity, ANN, WAIT));
        return activity;
    }

    /**
     * Starts the app with a mailto intent (ACTION_SENDTO): the root's navigator opens the compose
     * screen for the request; waits until it shows the account's address as sender.
     */
    static MainActivity startCompose(String mailto) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.field_subject), WAIT));
        assertTrue(Screen.text(activity), Screen.waitFor(activity, ANN, WAIT));
        return activity;
    }

    /** The Later screen (outbox and snoozed), from the You tab. */
    static void openLater(MainActivity activity) throws InterruptedException {
        openFromYou(activity, activity.getString(R.string.later_title));
    }

    /** A row of the You tab. */
    static void openFromYou(MainActivity activity, String row) throws InterruptedException {
        assertTrue(Screen.text(activity), Screen.waitFor(activity, "You", WAIT));
        Screen.clickExact(activity, "You");
        assertTrue(Screen.text(activity), Screen.waitFor(activity, row, WAIT));
        Screen.click(activity, row);
    }

    /** Goes back (system back) until the tabs show, then opens the Inbox tab. */
    static void backToInbox(MainActivity activity) {
        String folders = activity.getString(R.string.tab_folders);
        for (int i = 0; i < 4 && !Screen.text(activity).contains(folders); i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            Screen.settle(500);
        }
        assertTrue(Screen.text(activity), Screen.text(activity).contains(folders));
        Screen.clickExact(activity, activity.getString(R.string.tab_inbox));
    }

    /** The states of the outbox item's send jobs (the unique work the app names after the item). */
    static java.util.Set<WorkInfo.State> jobs(String id) {
        java.util.Set<WorkInfo.State> states = java.util.EnumSet.noneOf(WorkInfo.State.class);
        try {
            for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("mailctrl-outbox-" + id).get()) {
                states.add(info.getState());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return states;
    }
}
