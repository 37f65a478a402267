/*
 * Sync and the mail list: an account's folders and messages come over IMAP from GreenMail
 * into the app's SQLite cache with their headers sealed by the data key; the inbox shows its mail
 * newest first from the app's start (without marking it read on the server); the folders tab
 * lists the folders and opens a folder's view, which shows what a sync brings in (also read mail
 * alone), and where the end of the list loads older pages; a
 * cached row sealed with another key is dropped; a server that drops the connection mid-sync
 * gives the refresh-failed state, and its tap to retry loads the folder; with "Show in All
 * inboxes" on, the inbox shows two accounts' mail together in date order.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.cache.MailCacheHelper;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import jakarta.mail.internet.MimeMessage;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.raldevex.mailctrl.mail.ServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FolderPage;
import unnamed.MailListServicesKt;
import unnamed.MailSyncManager;
import unnamed.MessageInfo;
import unnamed.ResultFactory;
import unnamed.Security;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final String ANN = "ann@example.test";
    private static final String BOB = "bob@example.test";
    private static final long WAIT = 30_000;
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void inboxShowsSyncedMailNewestFirstFromTheStart() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            long now = System.currentTimeMillis();
            deliver(server, "INBOX", "Tuesday agenda", now - 2 * DAY);
            deliver(server, "INBOX", "Thursday report", now - 1);
            deliver(server, "INBOX", "Monday kickoff", now - 3 * DAY);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Monday kickoff", WAIT));
            String text = Screen.text(activity);
            int thursday = text.indexOf("Thursday report");
            int tuesday = text.indexOf("Tuesday agenda");
            assertTrue(text, thursday >= 0 && thursday < tuesday && tuesday < text.indexOf("Monday kickoff"));
            // Syncing at the start leaves the mail unread on the server.
            for (com.icegreen.greenmail.store.StoredMessage stored : server.folder(ANN, "INBOX").getNonDeletedMessages()) {
                assertFalse(stored.getMimeMessage().getSubject(), stored.isSet(jakarta.mail.Flags.Flag.SEEN));
            }
        }
    }

    @Test
    public void allInboxesShowsBothAccountsMailInDateOrder() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.addAccount(BOB, "pw");
            long now = System.currentTimeMillis();
            // The two accounts' mail interleaves by date (three rows fit on the screen).
            deliver(server, ANN, "INBOX", "Budget approved", now - 60_000L);
            deliver(server, BOB, "INBOX", "Team lunch", now - DAY);
            deliver(server, ANN, "INBOX", "Quarterly numbers", now - 2 * DAY);

            // The combined inbox is offered once "Show in All inboxes" is on (You -> Settings).
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            show(activity, activity.getString(R.string.tab_you));
            show(activity, activity.getString(R.string.settings));
            show(activity, activity.getString(R.string.setup_unified));
            show(activity, "Back");
            show(activity, activity.getString(R.string.tab_inbox));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.all_inboxes), WAIT));
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Team lunch", WAIT));
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Quarterly numbers", WAIT));
            String text = Screen.text(activity);
            int[] at = {text.indexOf("Budget approved"), text.indexOf("Team lunch"), text.indexOf("Quarterly numbers")};
            for (int i = 1; i < at.length; i++) {
                assertTrue(text, at[i - 1] >= 0 && at[i - 1] < at[i]);
            }
            // The chip counts the unread mail of both inboxes, synced after the inbox opened.
            String allUnread = activity.getString(R.string.all_inboxes) + " \u00b7 3";
            assertTrue(Screen.text(activity), Screen.waitFor(activity, allUnread, WAIT));
        }
    }

    @Test
    public void syncStoresTwoFoldersSealedNewestFirst() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            long now = System.currentTimeMillis();
            // Delivered out of date order: the list follows the Date header, not the UID.
            deliver(server, "INBOX", "Tuesday agenda", now - 2 * DAY);
            deliver(server, "INBOX", "Thursday report", now - 1);
            deliver(server, "INBOX", "Monday kickoff", now - 3 * DAY);
            deliver(server, "Archive", "Old invoice", now - 30 * DAY);
            deliver(server, "Archive", "Older receipt", now - 60 * DAY);

            MailSyncManager app = app();
            run((scope, c) -> app.mailActions().listFolders(account.id, c));
            run((scope, c) -> app.mailActions().syncFolder(account.id, "INBOX", c));
            run((scope, c) -> app.mailActions().syncFolder(account.id, "Archive", c));

            assertEquals(List.of("Thursday report", "Tuesday agenda", "Monday kickoff"), subjects(page(app, account.id, "INBOX")));
            assertEquals(List.of("Old invoice", "Older receipt"), subjects(page(app, account.id, "Archive")));
            MessageInfo newest = page(app, account.id, "INBOX").messages.get(0);
            assertEquals("bob@example.test", newest.from.email);
            assertFalse(newest.seen);

            // Every cached header is one sealed blob; no subject or sender is readable in the table.
            SQLiteDatabase db = app.cache().getReadableDatabase();
            try (Cursor rows = db.rawQuery("SELECT typeof(subject), from_email FROM messages WHERE account = ?", new String[]{account.id})) {
                assertEquals(5, rows.getCount());
                while (rows.moveToNext()) {
                    assertEquals("blob", rows.getString(0));
                    assertNull(rows.getString(1));
                }
            }
        }
    }

    @Test
    public void rowSealedWithAnotherKeyIsDropped() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            deliver(server, "INBOX", "Kept message", System.currentTimeMillis());
            MailSyncManager app = app();
            run((scope, c) -> app.mailActions().syncFolder(account.id, "INBOX", c));
            MailCacheHelper cache = app.cache();
            MessageInfo kept = page(app, account.id, "INBOX").messages.get(0);

            // The same kind of row, sealed under a key that is not the app's data key.
            byte[] otherKey = new byte[32];
            new SecureRandom().nextBytes(otherKey);
            MessageInfo foreign = new MessageInfo(account.id, "INBOX", kept.uid + 100, kept.from, kept.to, "Sealed elsewhere",
                    kept.date + 1000, false, false, false, false, 10L, null, List.of());
            ContentValues values = cache.toContentValues(foreign, otherKey);
            assertTrue(values.get("subject") instanceof byte[]);
            cache.getWritableDatabase().insertOrThrow("messages", null, values);

            assertEquals(List.of("Kept message"), subjects(page(app, account.id, "INBOX")));
            try (Cursor rows = cache.getReadableDatabase().rawQuery("SELECT uid FROM messages WHERE account = ?", new String[]{account.id})) {
                assertEquals("the unreadable row is deleted, the app's own stays", 1, rows.getCount());
                rows.moveToFirst();
                assertEquals(kept.uid, rows.getLong(0));
            }
        }
    }

    @Test
    public void foldersScreenOpensFolderViewNewestFirst() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            long now = System.currentTimeMillis();
            deliver(server, "INBOX", "Inbox note", now);
            deliver(server, "Projects", "Plan draft", now - 2 * DAY);
            deliver(server, "Projects", "Plan final", now - DAY);
            server.folder(ANN, "Kept").appendMessage(MailServer.message("bob@example.test", ANN, "Read note", "Seen"),
                    new jakarta.mail.Flags(jakarta.mail.Flags.Flag.SEEN), new Date());

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screen.settle(1000);
            Screen.click(activity, activity.getString(R.string.tab_folders));
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Projects", WAIT));
            Screen.click(activity, "Projects");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Plan draft", WAIT));
            String text = Screen.text(activity);
            assertTrue(text, text.indexOf("Plan final") >= 0 && text.indexOf("Plan final") < text.indexOf("Plan draft"));
            assertFalse(text, text.contains("Inbox note"));
            // The folder's top bar has a back arrow (Scaffolds.TopBar's default), back to the folders.
            Screen.clickBack(activity, "Projects");
            Screen.settle(1000);
            assertFalse(Screen.text(activity), Screen.text(activity).contains("Plan draft"));
            // A folder of read mail only: its unread count stays 0, yet its first sync is listed.
            Screen.click(activity, "Kept");
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Read note", WAIT));
        }
    }

    @Test
    public void folderViewLoadsOlderPagesAtTheEnd() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            long now = System.currentTimeMillis();
            // 160 messages: the first sync takes the newest 50 and each load at the end of the list
            // an older 50 from the server. Load-more is also offered while the first load is
            // pending, so one older batch may come before the list is scrolled; at least one more
            // must come from the end of the list.
            for (int i = 1; i <= 160; i++) {
                deliver(server, "Lists", String.format("Digest %03d", i), now - (161 - i) * 60_000L);
            }
            MainActivity activity = openFolder("Lists");
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Digest 160", WAIT));
            int first = cachedCount("Lists");
            assertTrue("cached after the first load: " + first, first == 50 || first == 100);
            long end = System.currentTimeMillis() + WAIT;
            while (System.currentTimeMillis() < end && !Screen.text(activity).contains("Digest 001")) {
                scrollToEnd(activity);
                Screen.settle(300);
                Thread.sleep(100);
            }
            assertTrue(Screen.text(activity) + state(), Screen.text(activity).contains("Digest 001"));
            assertEquals(160, cachedCount("Lists"));
        }
    }

    // JavaMail's FETCH returns normally when the connection drops (it closes the folder), so the
    // sync must notice the closed folder rather than store an empty page.
    @Test
    public void droppedConnectionMidSyncShowsRefreshFailedAndRetryLoads() throws Exception {
        try (MailServer server = MailServer.start(); DroppingProxy proxy = new DroppingProxy(server.imapPort())) {
            server.addAccount(ANN, "pw", new ServerConfig(MailServer.HOST, proxy.port(), Security.NONE, ANN));
            deliver(server, "Reports", "Weekly summary", System.currentTimeMillis());
            // Sign-in, LIST and SELECT pass; the connection is cut as soon as messages are fetched.
            proxy.dropOnFetch = true;
            MainActivity activity = openFolder("Reports");
            String failed = activity.getString(R.string.refresh_failed, "Test User");
            assertTrue(Screen.text(activity) + state() + "\ndrops: " + proxy.drops.get(), Screen.waitFor(activity, failed, WAIT));
            assertFalse(Screen.text(activity).contains("Weekly summary"));
            assertTrue(proxy.drops.get() > 0);

            proxy.dropOnFetch = false;
            Screen.click(activity, activity.getString(R.string.tap_to_retry));
            assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, "Weekly summary", WAIT));
            assertFalse(Screen.text(activity), Screen.text(activity).contains(failed));
        }
    }

    /**
     * The server made the folder anew (a new UIDVALIDITY, UIDs from 1 again): the new message under
     * the old one's UID opens with its own body, not the one cached for the old.
     */
    @Test
    public void folderMadeAnewOnTheServerOpensTheNewMessageNotTheCachedOne() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            deliver(server, "Projects", "Old plan", System.currentTimeMillis());
            MainActivity activity = openFolder("Projects");
            show(activity, "Old plan");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Body of Old plan", WAIT));
            activity.getOnBackPressedDispatcher().onBackPressed();
            Screen.settle(1000);
            Screen.clickBack(activity, "Projects");

            // GreenMail's UIDVALIDITY is the second the folder was made.
            server.greenMail.getManagers().getImapHostManager().deleteMailbox(server.user(ANN, "pw"), "Projects");
            Thread.sleep(1100);
            deliver(server, "Projects", "New plan", System.currentTimeMillis());
            // Half a minute on, reopening the folder syncs it again.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
            show(activity, "Projects");
            show(activity, "New plan");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Body of New plan", WAIT));
            assertFalse(Screen.text(activity), Screen.text(activity).contains("Old plan"));
        }
    }

    /** The account's store stays open from one sync to the next; one the server dropped is opened anew. */
    @Test
    public void storeIsKeptBetweenSyncsAndReopenedAfterADrop() throws Exception {
        try (MailServer server = MailServer.start(); DroppingProxy proxy = new DroppingProxy(server.imapPort())) {
            Account account = server.addAccount(ANN, "pw", new ServerConfig(MailServer.HOST, proxy.port(), Security.NONE, ANN));
            long now = System.currentTimeMillis();
            deliver(server, "INBOX", "Before the drop", now - DAY);
            MailSyncManager app = app();
            run((scope, c) -> app.mailActions().syncFolder(account.id, "INBOX", c));
            int opened = proxy.connections.get();
            run((scope, c) -> app.mailActions().syncFolder(account.id, "INBOX", c));
            assertEquals("the second sync reuses the store", opened, proxy.connections.get());

            proxy.dropAll();
            deliver(server, "INBOX", "After the drop", now);
            run((scope, c) -> app.mailActions().syncFolder(account.id, "INBOX", c));
            assertTrue("a new connection after the drop", proxy.connections.get() > opened);
            assertEquals(List.of("After the drop", "Before the drop"), subjects(page(app, account.id, "INBOX")));
        }
    }

    /** Starts the app and opens the folder from the folders tab. */
    static MainActivity openFolder(String folder) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(1000);
        Screen.click(activity, activity.getString(R.string.tab_folders));
        assertTrue(Screen.text(activity) + state(), Screen.waitFor(activity, folder, WAIT));
        Screen.click(activity, folder);
        return activity;
    }

    static int cachedCount(String folder) {
        try (Cursor rows = app().cache().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM messages WHERE folder = ?", new String[]{folder})) {
            rows.moveToFirst();
            return rows.getInt(0);
        }
    }

    /**
     * Scrolls every scrollable list on screen down to its end. (Staying at the end is enough: the
     * list asks for more when the end comes into view and again when new rows arrive.)
     */
    @SuppressWarnings("unchecked")
    static void scrollToEnd(MainActivity activity) {
        for (SemanticsNode node : Screen.nodes(activity)) {
            SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
            if (config.contains(SemanticsActions.INSTANCE.getScrollBy())) {
                AccessibilityAction<?> action = config.get(SemanticsActions.INSTANCE.getScrollBy());
                ((kotlin.jvm.functions.Function2<Float, Float, Boolean>) action.getAction()).invoke(0f, 100_000f);
            }
        }
    }

    /**
     * A loopback port between the app and the IMAP server that passes everything through, or,
     * while dropOnFetch is set, closes both sides when the app sends a FETCH command.
     */
    static final class DroppingProxy implements AutoCloseable {
        final ServerSocket socket;
        final int upstream;
        volatile boolean dropOnFetch;
        /** Leaves MOVE and UIDPLUS out of the capabilities the server announces. */
        volatile boolean hideMoveAndUidplus;
        final AtomicInteger drops = new AtomicInteger();
        final AtomicInteger connections = new AtomicInteger();
        final List<Socket> open = new java.util.concurrent.CopyOnWriteArrayList<>();

        DroppingProxy(int upstream) throws IOException {
            this.upstream = upstream;
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(this::acceptLoop, "imap-proxy");
            accept.setDaemon(true);
            accept.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        private void acceptLoop() {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), upstream);
                    connections.incrementAndGet();
                    open.add(client);
                    open.add(server);
                    pump(client, server, true);
                    pump(server, client, false);
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void pump(Socket from, Socket to, boolean fromApp) {
            Thread thread = new Thread(() -> {
                byte[] buffer = new byte[8192];
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (fromApp && dropOnFetch && new String(buffer, 0, n, StandardCharsets.ISO_8859_1).toUpperCase(Locale.ROOT).contains(" FETCH ")) {
                            drops.incrementAndGet();
                            break;
                        }
                        if (!fromApp && hideMoveAndUidplus) {
                            String text = new String(buffer, 0, n, StandardCharsets.ISO_8859_1);
                            if (text.contains("CAPABILITY")) {
                                byte[] hidden = text.replaceAll(" (MOVE|UIDPLUS)(?=[ \\]\r])", "").getBytes(StandardCharsets.ISO_8859_1);
                                out.write(hidden);
                                out.flush();
                                continue;
                            }
                        }
                        out.write(buffer, 0, n);
                        out.flush();
                    }
                } catch (IOException ignored) {
                    // Either side closed.
                } finally {
                    closeQuietly(from);
                    closeQuietly(to);
                }
            }, "imap-proxy-pump");
            thread.setDaemon(true);
            thread.start();
        }

        private static void closeQuietly(Socket socket) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }

        /** Cuts every connection made so far, as a server restart would. */
        void dropAll() {
            for (Socket open : open) {
                closeQuietly(open);
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    static void deliver(MailServer server, String folder, String subject, long sent) throws Exception {
        deliver(server, ANN, folder, subject, sent);
    }

    static void deliver(MailServer server, String to, String folder, String subject, long sent) throws Exception {
        MimeMessage message = MailServer.message("bob@example.test", to, subject, "Body of " + subject);
        message.setSentDate(new Date(sent));
        message.saveChanges();
        server.deliver(to, folder, message);
    }

    /** Waits until the screen shows the text (a screen change animates), then clicks it. */
    static void show(MainActivity activity, String text) throws InterruptedException {
        assertTrue(Screen.text(activity), Screen.waitFor(activity, text, WAIT));
        Screen.click(activity, text);
    }

    /** What the cache holds, for a failure message. */
    static String state() {
        MailSyncManager app = app();
        StringBuilder out = new StringBuilder("\naccounts: ").append(app.accountStore.accountsState.getValue()).append("\nfolders:");
        try (Cursor rows = app.cache().getReadableDatabase().rawQuery("SELECT account, full_name FROM folders", null)) {
            while (rows.moveToNext()) {
                out.append(' ').append(rows.getString(0)).append('|').append(rows.getString(1));
            }
        }
        try (Cursor rows = app.cache().getReadableDatabase().rawQuery("SELECT folder, uid FROM messages", null)) {
            out.append("\nmessages:");
            while (rows.moveToNext()) {
                out.append(' ').append(rows.getString(0)).append('/').append(rows.getLong(1));
            }
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder t = new StringBuilder();
            boolean mail = false;
            for (StackTraceElement f : e.getValue()) {
                t.append("\n    ").append(f);
                mail |= f.getClassName().startsWith("unnamed") || f.getClassName().contains("sun.mail");
            }
            if (mail) {
                out.append("\nTHREAD ").append(e.getKey().getName()).append(t);
            }
        }
        return out.toString();
    }

    static MailSyncManager app() {
        return ResultFactory.get(RuntimeEnvironment.getApplication());
    }

    static FolderPage page(MailSyncManager app, String accountId, String folder) throws InterruptedException {
        return (FolderPage) run((scope, c) -> MailListServicesKt.messages(app).loadFolderPage(accountId, folder, 50, c));
    }

    static List<String> subjects(FolderPage page) {
        List<String> out = new ArrayList<>();
        for (MessageInfo message : page.messages) {
            out.add(message.subject);
        }
        return out;
    }

    static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
