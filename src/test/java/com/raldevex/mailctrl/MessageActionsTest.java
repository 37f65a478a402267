/*
 * Message actions from the message screen, each checked on the server afterwards: opening
 * marks read (\Seen) and "mark unread" clears it, flag sets \Flagged (shown before the server
 * answers), archive and move put the message into the archive or the chosen folder, delete asks
 * first (the confirm-delete setting is on by default), leaves the page at once and then removes
 * the message from the folder; the list's swipe actions (the settings' defaults: right marks
 * read, left archives) do the same from the inbox. On a server without MOVE and UIDPLUS a move
 * copies and expunges, and so does a delete.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.store.StoredMessage;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.mail.ServerConfig;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import jakarta.mail.Flags;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CachedMessage;
import unnamed.MailRepository;
import unnamed.MailSyncManager;
import unnamed.MessageInfo;
import unnamed.ResultFactory;
import unnamed.Security;

/**
 * Each test starts its own GreenMail server through MailServer, drives the app through Screen or
 * calls its repository directly, and then judges the result by the messages and flags the server
 * holds, not only by what the screen shows. The static helpers at the end are package-visible, and
 * DraftsLaterTest calls waitForDialog from here.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {
    private static final String ANN = ReadMessageTest.ANN;
    /**
     * Thirty seconds of wall-clock time bounds each Screen.waitFor call, waitForDialog and
     * waitUntil here. The app syncs on background threads over real sockets, so only real time,
     * not the main looper alone, lets that work finish.
     */
    private static final long WAIT = 30_000;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void openingMarksReadAndMarkUnreadClearsSeen() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "bob@example.test", "Read me", "Some text.");
            MainActivity activity = ReadMessageTest.openFromInbox("Read me");
            // The body counts as shown either as screen text or as data loaded into the message's
            // WebView, since it may appear in either.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Some text.", WAIT) || webViewShows(activity, "Some text."));
            // The read mark reaches the server in the background, so the server is polled. Each
            // poll also asserts through only that INBOX still holds exactly one message.
            waitUntil(() -> only(server, "INBOX").isSet(Flags.Flag.SEEN), "opening marks the message read on the server");

            Screen.click(activity, activity.getString(R.string.mark_unread));
            waitUntil(() -> !only(server, "INBOX").isSet(Flags.Flag.SEEN), "mark unread clears \\Seen");
        }
    }

    @Test
    public void flagSetsFlaggedOnServer() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "bob@example.test", "Important note", "Important.");
            MainActivity activity = ReadMessageTest.openFromInbox("Important note");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.flag), WAIT));
            Screen.click(activity, activity.getString(R.string.flag));
            waitUntil(() -> only(server, "INBOX").isSet(Flags.Flag.FLAGGED), "flag sets \\Flagged");
            // After a flag, the button's label turns to unflag; waiting for that label confirms
            // the screen followed the action.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.unflag), WAIT));
            // The flag shows at once and reaches the server afterwards: here the server is gone by then.
            server.stop();
            Screen.click(activity, activity.getString(R.string.unflag));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.flag), WAIT));
        }
    }

    @Test
    public void archiveMovesIntoArchiveFolder() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            // The Archive folder must exist on the server before listFolders runs, or the folder
            // list the app stores would not name it.
            server.folder(ANN, "Archive");
            server.deliver(ANN, "INBOX", "bob@example.test", "Old newsletter", "Read already.");
            // The folder list names the account's archive folder (as the folders screen's refresh does).
            listFolders(account.id);
            MainActivity activity = ReadMessageTest.openFromInbox("Old newsletter");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.archive), WAIT));
            Screen.click(activity, activity.getString(R.string.archive));
            waitUntil(() -> messages(server, "Archive").size() == 1, "the message is in Archive");
            assertEquals(0, messages(server, "INBOX").size());
            // Only one message was delivered, so the Archive's single message must be that one,
            // with its subject unchanged by the move.
            assertEquals("Old newsletter", messages(server, "Archive").get(0).getMimeMessage().getSubject());
        }
    }

    @Test
    public void moveToChosenFolder() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            server.folder(ANN, "Projects");
            server.deliver(ANN, "INBOX", "bob@example.test", "Project plan", "For the projects folder.");
            listFolders(account.id);
            MainActivity activity = ReadMessageTest.openFromInbox("Project plan");
            // The label's resource is looked up by its name at run time rather than through R.
            String move = activity.getString(activity.getResources().getIdentifier("message_move", "string", activity.getPackageName()));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, move, WAIT));
            Screen.click(activity, move);
            // The move button opens a folder chooser as a dialog; Projects has to show there
            // before it can be clicked.
            waitForDialog("Projects");
            Screen.clickInDialog("Projects");
            waitUntil(() -> messages(server, "Projects").size() == 1, "the message is in Projects");
            assertEquals(0, messages(server, "INBOX").size());
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesFromServer() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "bob@example.test", "Stale reminder", "No longer needed.");
            MainActivity activity = ReadMessageTest.openFromInbox("Stale reminder");
            String delete = activity.getString(R.string.delete);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, delete, WAIT));
            Screen.click(activity, delete);
            String title = activity.getString(activity.getResources().getIdentifier("message_delete_title", "string", activity.getPackageName()));
            waitForDialog(title);
            // This second of settling gives a delete started too early time to reach the server,
            // so the count that follows would catch it.
            Screen.settle(1000);
            assertEquals("nothing is deleted before the user confirms", 1, messages(server, "INBOX").size());
            Screen.clickInDialog(delete);
            waitUntil(() -> messages(server, "INBOX").isEmpty(), "the message is gone from INBOX");
        }
    }

    /** A confirmed delete leaves the page at once and reaches the server afterwards: here it is gone by then. */
    @Test
    public void confirmedDeleteLeavesThePageBeforeTheServerAnswers() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "bob@example.test", "Delete offline", "Delete me.");
            MainActivity activity = ReadMessageTest.openFromInbox("Delete offline");
            String reply = activity.getString(R.string.message_reply);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, reply, WAIT));
            // The server is stopped only after the page shows Reply, so the page has loaded and
            // any later server call from the delete must fail.
            server.stop();
            String delete = activity.getString(R.string.delete);
            Screen.click(activity, delete);
            waitForDialog(activity.getString(R.string.message_delete_title));
            Screen.clickInDialog(delete);
            // The test passes once the Reply label is gone, which shows the page was left even
            // though the server never answered.
            waitUntil(() -> !Screen.text(activity).contains(reply), "the message page is left");
        }
    }

    /** A server without MOVE and UIDPLUS: a move copies, flags \Deleted and expunges; so does a delete. */
    @Test
    public void serverWithoutMoveOrUidplusStillMovesAndDeletes() throws Exception {
        // The account is pointed at the proxy's port without TLS, so all of its IMAP traffic
        // passes the proxy, which hides MOVE and UIDPLUS from the app. Try-with-resources closes
        // the proxy first, then the server.
        try (MailServer server = MailServer.start(); SyncTest.DroppingProxy proxy = new SyncTest.DroppingProxy(server.imapPort())) {
            proxy.hideMoveAndUidplus = true;
            Account account = server.addAccount(ANN, "pw", new ServerConfig(MailServer.HOST, proxy.port(), Security.NONE, ANN));
            long moved = server.deliver(ANN, "INBOX", "bob@example.test", "Move me", "To the archive.");
            long deleted = server.deliver(ANN, "INBOX", "bob@example.test", "Delete me", "Gone for good.");
            server.deliver(ANN, "INBOX", "bob@example.test", "Keep me", "Stays.");
            server.folder(ANN, "Archive");
            MailRepository repository = SyncTest.app().mailRepo();

            // The repository is called directly, not through the screen. SyncTest.run hands the
            // suspend call its continuation c, and the uid list is passed as a new ArrayList.
            SyncTest.run((scope, c) -> repository.moveMessages(account.id, "INBOX", new java.util.ArrayList<>(List.of(moved)), "Archive", c));
            assertEquals("Move me", only(server, "Archive").getMimeMessage().getSubject());
            SyncTest.run((scope, c) -> repository.deleteMessages(account.id, "INBOX", new java.util.ArrayList<>(List.of(deleted)), c));
            assertEquals("Keep me", only(server, "INBOX").getMimeMessage().getSubject());
            // Three messages were delivered: one moved, one deleted, one kept. messages() skips
            // anything flagged \Deleted, so the raw count is checked here; a count of 1 means both
            // the moved and the deleted message were expunged.
            assertEquals("expunged, not only flagged", 1, server.folder(ANN, "INBOX").getMessageCount());
        }
    }

    @Test
    public void swipeActionsFromTheList() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            server.folder(ANN, "Archive");
            server.deliver(ANN, "INBOX", "bob@example.test", "Swipe to read", "Still unread.");
            server.deliver(ANN, "INBOX", "carol@example.test", "Swipe to archive", "Done with it.");
            listFolders(account.id);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Swipe to archive", WAIT));
            // The settings' defaults: a swipe to the right marks read, one to the left archives.
            Screen.swipe(activity, "Swipe to read", 0.6f);
            waitUntil(() -> inInbox(server, "Swipe to read").isSet(Flags.Flag.SEEN), "a swipe right marks the message read on the server");
            // The other message must still be unseen, so a swipe that marked every row, or the
            // wrong row, fails.
            assertTrue("only the swiped message", !inInbox(server, "Swipe to archive").isSet(Flags.Flag.SEEN));
            Screen.swipe(activity, "Swipe to archive", -0.6f);
            waitUntil(() -> messages(server, "Archive").size() == 1, "a swipe left archives the message");
            assertEquals("Swipe to archive", messages(server, "Archive").get(0).getMimeMessage().getSubject());
            // Marking read does not move a message, so after the archive swipe one message, the
            // one swiped right, is left in INBOX.
            assertEquals(1, messages(server, "INBOX").size());
        }
    }

    /**
     * Opening a cached unread message while the server can't be reached marks it read in the app;
     * the failed server call in the background must not end the app (an uncaught exception does).
     */
    @Test
    public void openingCachedMessageOfflineMarksReadWithoutEndingTheApp() throws Exception {
        // A copy-on-write list takes entries from background threads while the test thread reads
        // it.
        List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any uncaught exception on any thread is only recorded instead of ending the run; the
        // finally block puts back the handler that was there before.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            MailServer server = MailServer.start();
            Account account = server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "bob@example.test", "Read offline", "Cached text.");
            MailSyncManager app = ResultFactory.get(RuntimeEnvironment.getApplication());
            // Syncing INBOX first fills the app's cache, so the message can still be found once
            // the server is stopped.
            SyncTest.run((scope, c) -> app.mailActions().syncFolder(account.id, "INBOX", c));
            // Only one message was delivered, so the page's first summary is that message.
            MessageInfo summary = SyncTest.page(app, account.id, "INBOX").messages.get(0);
            MailRepository repository = app.repository();
            // This first load, with the flag false and the server still up, caches the message.
            // The later load, made offline with the flag true, must come back seen.
            SyncTest.run((scope, c) -> repository.loadMessage(account.id, "INBOX", summary.uid, false, summary, c));
            server.stop();

            CachedMessage opened = (CachedMessage) SyncTest.run((scope, c) -> repository.loadMessage(account.id, "INBOX", summary.uid, true, summary, c));
            assertTrue(opened.summary.seen);
            // Three seconds give the failing background server call time to end, and any exception
            // it throws time to reach the handler before the list is checked.
            Thread.sleep(3000);
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * Returns the first INBOX message whose subject matches exactly and throws AssertionError when
     * none does. A MessagingException is wrapped in AssertionError, so lambdas passed to waitUntil
     * can call this without handling checked exceptions.
     */
    static StoredMessage inInbox(MailServer server, String subject) {
        for (StoredMessage message : messages(server, "INBOX")) {
            try {
                if (subject.equals(message.getMimeMessage().getSubject())) {
                    return message;
                }
            } catch (jakarta.mail.MessagingException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no message \"" + subject + "\" in INBOX");
    }

    /**
     * runBlocking holds the test thread until listFolders has finished, so the folder list is
     * stored before the activity starts.
     */
    static void listFolders(String accountId) throws InterruptedException {
        MailSyncManager app = ResultFactory.get(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.mailActions().listFolders(accountId, continuation));
    }

    static List<StoredMessage> messages(MailServer server, String folder) {
        // Messages flagged \Deleted but not yet expunged are left out, so a message that was
        // copied and then flagged already counts as gone here.
        return server.folder(ANN, folder).getNonDeletedMessages();
    }

    /**
     * Fails when the folder holds zero messages or more than one, so a caller can rely on the one
     * it gets back.
     */
    static StoredMessage only(MailServer server, String folder) {
        List<StoredMessage> messages = messages(server, folder);
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    static void waitForDialog(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        // Each round settles the main looper for 200 ms and then sleeps 50 ms, which gives
        // background threads time to run.
        while (System.currentTimeMillis() < end && !Screen.dialogText().contains(text)) {
            Screen.settle(200);
            Thread.sleep(50);
        }
        // The check is made once more after the loop, so a timeout fails with the dialog's current
        // text as the message.
        assertTrue(Screen.dialogText(), Screen.dialogText().contains(text));
    }

    /** Lets the app work (main looper and background threads) until the condition holds. */
    static void waitUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // The condition is tested before each settle, so one that already holds returns at once
        // without running the looper.
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return;
            }
            Screen.settle(200);
            Thread.sleep(50);
        }
        // After the deadline the condition is tested one last time, and a failure reports the
        // description given in what.
        assertTrue(what, condition.getAsBoolean());
    }

    private static boolean webViewShows(MainActivity activity, String text) {
        android.webkit.WebView webView = ReadMessageTest.webView(activity);
        // No WebView means the body was not loaded as HTML, so this answers false.
        if (webView == null) {
            return false;
        }
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded =
                org.robolectric.Shadows.shadowOf(webView).getLastLoadDataWithBaseURL();
        return loaded != null && loaded.data != null && loaded.data.contains(text);
    }
}
