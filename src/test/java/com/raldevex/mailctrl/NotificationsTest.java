/*
 * Notifications: the periodic new-mail check posts a notice per new message with mark-read
 * and delete actions; mark read and delete from the notice reach the server and take the notice
 * down, with the app open too; the notice opens its message
 * (only with the notifier's secret); after boot the periodic check is scheduled again with the
 * chosen interval; an interval chosen on the notifications screen schedules the check.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.icegreen.greenmail.store.StoredMessage;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.notify.CheckWorker;
import com.raldevex.mailctrl.testing.AppStartup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccountSettings;
import unnamed.AppContainer;
import unnamed.SettingsRepository;

/**
 * Each test gets the Robolectric application, a fresh mail server holding one account, and granted
 * notification permission; checks run through the app's WorkManager, and the tests poll with
 * waitUntil for what the app's threads produce.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Address of the only account; deliveries, folder lookups and seen() all key on it.
     */
    private static final String EMAIL = "reader@example.test";

    private MailServer server;
    private MailCtrlApp app;
    private Account account;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Before
    public void setUp() {
        AppStartup.run();
        server = MailServer.start();
        app = (MailCtrlApp) RuntimeEnvironment.getApplication();
        // Granting POST_NOTIFICATIONS lets the app's notices be posted under the shadow, so
        // getActiveNotifications() in mailNotices() has something to return.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The returned Account supplies account.id, which the open-message test compares with the
        // parsed action.
        account = server.addAccount(EMAIL, "secret");
    }

    @After
    public void tearDown() {
        // setUp starts a new server before every test, so each test is stopped here and none
        // shares mailbox state.
        server.stop();
    }

    @Test
    public void checkWorkerPostsOneNoticePerNewMessageWithActions() throws Exception {
        setNotifications(true, 0, false);
        // This message is already in INBOX when the first check runs, so the assertion below
        // expects no notice for it.
        server.deliver(EMAIL, "INBOX", "old@example.test", "Before the first check", "old");
        runCheck();
        assertTrue("the first check only records where new mail starts", mailNotices().isEmpty());

        server.deliver(EMAIL, "INBOX", "ann@example.test", "Lunch on Friday", "Shall we?");
        server.deliver(EMAIL, "INBOX", "bob@example.test", "Quarterly report", "Attached.");
        runCheck();

        List<Notification> messages = new ArrayList<>();
        for (StatusBarNotification notice : mailNotices()) {
            Notification n = notice.getNotification();
            // Notices carrying FLAG_GROUP_SUMMARY are left out, so the count covers only
            // per-message notices: two deliveries, two notices.
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                messages.add(n);
            }
        }
        assertEquals(2, messages.size());
        List<String> subjects = new ArrayList<>();
        for (Notification n : messages) {
            subjects.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
            assertEquals("mail", n.getChannelId());
            // The actions are checked by position: index 0 is mark read and index 1 is delete, and
            // the second test fires them by those indexes.
            assertEquals(2, n.actions.length);
            assertEquals(app.getString(R.string.mark_read), n.actions[0].title.toString());
            assertEquals(app.getString(R.string.delete), n.actions[1].title.toString());
        }
        assertTrue(subjects.toString(), subjects.contains("Lunch on Friday"));
        assertTrue(subjects.toString(), subjects.contains("Quarterly report"));
    }

    @Test
    public void markReadAndDeleteFromTheNoticeActOnTheServerWithTheAppOpen() throws Exception {
        setNotifications(true, 0, false);
        // A check before the deliveries records the starting point, so both messages delivered
        // next count as new on the second check.
        runCheck();
        long uid = server.deliver(EMAIL, "INBOX", "ann@example.test", "Read me later", "text");
        long stale = server.deliver(EMAIL, "INBOX", "ann@example.test", "Delete me", "text");
        runCheck();
        Notification notice = noticeWithText("Read me later");
        assertFalse(seen(uid));
        // The app open in the foreground and signed in.
        Robolectric.buildActivity(MainActivity.class).setup();
        // ProcessLifecycleOwner's lifecycle is cast to LifecycleRegistry so the test can move the
        // process to STARTED, which makes the app count as open in the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.STARTED);
        app.container.signedIn.updateState(null, Boolean.TRUE);
        try {
            // actions[0] is the mark-read action; send() fires its PendingIntent as a tap on the
            // button would.
            notice.actions[0].actionIntent.send();
            waitUntil(() -> seen(uid), 30_000, "the server's message to get \\Seen");
            waitUntil(() -> !hasNotice("Read me later"), 10_000, "the read message's notice to go");

            noticeWithText("Delete me").actions[1].actionIntent.send();
            // Only non-deleted messages are counted, so a message flagged \Deleted but not yet
            // expunged also counts as gone.
            waitUntil(() -> server.folder(EMAIL, "INBOX").getNonDeletedMessages().stream().noneMatch(m -> m.getUid() == stale),
                    30_000, "the deleted message to leave INBOX");
            waitUntil(() -> !hasNotice("Delete me"), 10_000, "the deleted message's notice to go");
            // seen() also scans deleted messages, so this confirms the delete hit only the other
            // message's uid.
            assertTrue("the other message stays", seen(uid));
        } finally {
            // Setting the state back in finally undoes the forced foreground state even when an
            // assertion above fails.
            process.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    @Test
    public void theNoticeOpensItsMessageOnlyWithTheSecret() throws Exception {
        setNotifications(true, 0, false);
        runCheck();
        long uid = server.deliver(EMAIL, "INBOX", "ann@example.test", "Open me", "text");
        runCheck();
        PendingIntent content = noticeWithText("Open me").contentIntent;
        // The shadow exposes the Intent held inside the PendingIntent, so the test can read its
        // action, component and extras without sending it.
        Intent intent = shadowOf(content).getSavedIntent();
        assertEquals("com.raldevex.mailctrl.OPEN_MESSAGE", intent.getAction());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object opened = activity.parseIntent(intent);
        assertTrue(String.valueOf(opened), opened instanceof unnamed.OpenMessageAction);
        unnamed.OpenMessageAction action = (unnamed.OpenMessageAction) opened;
        assertEquals(account.id, action.accountName);
        assertEquals("INBOX", action.folderName);
        assertEquals(uid, action.uid);

        // The copy keeps every extra but replaces "secret"; parseIntent must then fall back to the
        // inbox instead of opening the message.
        Intent forged = new Intent(intent).putExtra("secret", "not-the-secret");
        assertTrue(activity.parseIntent(forged) instanceof unnamed.OpenInboxAction);
    }

    @Test
    public void bootSchedulesThePeriodicCheckWithTheChosenInterval() throws Exception {
        setNotifications(true, 60, false);
        WorkManager workManager = WorkManager.getInstance(app);
        // The running app schedules the check as the settings change; the test drops it to see
        // the boot broadcast schedule it again.
        waitUntil(() -> pendingChecks(workManager).size() == 1, 20_000, "the check scheduled by the settings");
        // The cancel targets the same unique name that pendingChecks queries; waiting on its
        // result makes the zero count below reliable.
        workManager.cancelUniqueWork("mailctrl-check").getResult().get(10, TimeUnit.SECONDS);
        assertEquals(0, pendingChecks(workManager).size());

        // setPackage limits the broadcast to the app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        waitUntil(() -> pendingChecks(workManager).size() == 1, 20_000, "the periodic check after boot");
        WorkInfo check = pendingChecks(workManager).get(0);
        assertNotNull(check.getPeriodicityInfo());
        // 60 minutes gives a repeat interval of 60 × 60,000 = 3,600,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(60), check.getPeriodicityInfo().getRepeatIntervalMillis());
    }

    @Test
    public void choosingAnIntervalOnTheNotificationsScreenSchedulesTheCheck() throws Exception {
        setNotifications(true, 0, false);
        WorkManager workManager = WorkManager.getInstance(app);
        Activity activity = openNotifications();

        Screen.click(activity, app.getString(R.string.notify_interval));
        // The dialog row is the formatted interval string for 30, the same text the screen is
        // expected to show afterwards.
        Screen.clickInDialog(app.getString(R.string.notify_interval_minutes, 30));
        waitUntil(() -> app.container.settingsRepo.settings.getValue().notifyIntervalMinutes == 30, 10_000,
                "the chosen interval in the settings");
        waitUntil(() -> pendingChecks(workManager).size() == 1, 20_000, "the periodic check");
        assertEquals(TimeUnit.MINUTES.toMillis(30),
                pendingChecks(workManager).get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        // Settling gives the screen time to redraw the chosen interval before its text is read.
        Screen.settle(300);
        assertTrue(Screen.text(activity), Screen.text(activity).contains(app.getString(R.string.notify_interval_minutes, 30)));
        // No check or push yet: the "Check now" row has no "null" subtitle.
        assertFalse(Screen.text(activity), Screen.text(activity).contains("null"));
    }

    @Test
    public void notificationsScreenGoesBackWithItsArrow() throws Exception {
        Activity activity = openNotifications();
        Screen.clickBack(activity, app.getString(R.string.notifications));
        Screen.settle(500);
        assertFalse(Screen.text(activity), Screen.text(activity).contains(app.getString(R.string.notify_intro)));
    }

    // --- helpers ---

    /** Starts the app and opens the notifications screen from the You tab. */
    static Activity openNotifications() throws InterruptedException {
        // The activity is built and set up fresh; the loop taps the You tab and then the
        // Notifications row, waiting up to 10 s for each to appear before tapping it.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        for (String row : new String[] {context.getString(R.string.tab_you), context.getString(R.string.notifications)}) {
            assertTrue(Screen.text(activity), Screen.waitFor(activity, row, 10_000));
            Screen.click(activity, row);
        }
        assertTrue(Screen.text(activity), Screen.waitFor(activity, context.getString(R.string.notify_intro), 10_000));
        return activity;
    }

    /**
     * Unique work can keep entries that have finished, such as the cancelled one; only states that
     * are not finished are kept. Checked exceptions become AssertionError so this can be called
     * inside BooleanSupplier lambdas.
     */
    private List<WorkInfo> pendingChecks(WorkManager workManager) {
        try {
            List<WorkInfo> out = new ArrayList<>();
            for (WorkInfo info : workManager.getWorkInfosForUniqueWork("mailctrl-check").get(10, TimeUnit.SECONDS)) {
                if (!info.getState().isFinished()) {
                    out.add(info);
                }
            }
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the check worker through the app's WorkManager and waits for it to end. */
    private void runCheck() throws Exception {
        // This one-time request is separate from the "mailctrl-check" unique work, so running it
        // leaves the periodic schedule untouched.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckWorker.class).build();
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(request);
        UUID id = request.getId();
        waitUntil(() -> {
            try {
                WorkInfo info = workManager.getWorkInfoById(id).get(10, TimeUnit.SECONDS);
                // Any finished state ends the wait, whether the worker succeeded, failed or was
                // cancelled; only the assertions that follow reveal the outcome.
                return info != null && info.getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 30_000, "the check worker");
    }

    private List<StatusBarNotification> mailNotices() {
        List<StatusBarNotification> out = new ArrayList<>();
        for (StatusBarNotification notice : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            // Only notices tagged "mail" count, which keeps other notices the app may post out of
            // the counts.
            if ("mail".equals(notice.getTag())) {
                out.add(notice);
            }
        }
        return out;
    }

    private Notification noticeWithText(String text) {
        for (StatusBarNotification notice : mailNotices()) {
            CharSequence shown = notice.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            // contentEquals compares the characters of any CharSequence, so styled text matches
            // too; the first matching notice wins.
            if (shown != null && text.contentEquals(shown)) {
                return notice.getNotification();
            }
        }
        throw new AssertionError("no notice for " + text + " among " + mailNotices().size());
    }

    private boolean hasNotice(String text) {
        try {
            // The AssertionError from noticeWithText becomes false here, so waitUntil can poll for
            // a notice disappearing.
            noticeWithText(text);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    private boolean seen(long uid) {
        // getMessages() includes messages flagged deleted; a uid missing from the folder throws
        // rather than returning false.
        for (StoredMessage message : server.folder(EMAIL, "INBOX").getMessages()) {
            if (message.getUid() == uid) {
                return message.isSet(jakarta.mail.Flags.Flag.SEEN);
            }
        }
        throw new AssertionError("no message " + uid);
    }

    /** Stores the notification settings and waits until the app's settings show them. */
    static void setNotifications(boolean enabled, int intervalMinutes, boolean idle) throws Exception {
        AppContainer container = ((MailCtrlApp) RuntimeEnvironment.getApplication()).container;
        SettingsRepository repo = container.settingsRepo;
        // runBlocking calls the suspending update directly with the continuation and waits until
        // it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repo.update(s -> withNotify(s, enabled, intervalMinutes, idle), continuation));
        // The settings value is still polled afterwards, because the update may reach
        // repo.settings later than the write.
        waitUntil(() -> {
            AccountSettings now = repo.settings.getValue();
            return now.notificationsEnabled == enabled && now.notifyIntervalMinutes == intervalMinutes
                    && now.idleEnabled == idle;
        }, 10_000, "the settings");
    }

    static AccountSettings withNotify(AccountSettings s, boolean enabled, int intervalMinutes, boolean idle) {
        // The constructor is positional: enabled goes second, idle third and the interval fifth,
        // and every other field is copied from s. Swapping two boolean arguments would still
        // compile.
        return new AccountSettings(s.markRead, enabled, idle, s.notifySnoozes, intervalMinutes,
                s.notificationPreview, s.pushEnabled, s.defaultAccountId, s.remoteContent, s.confirmDelete,
                s.keepMessages, s.suggestRecipients, s.swipeRight, s.swipeLeft, s.unifiedInbox, s.pushEndpoint,
                s.syncInterval, s.conversations, s.wkdLookup, s.prefetch, s.showSenderImages, s.undoSendSeconds,
                s.encryptSubject, s.darkMessages);
    }

    /** Lets the main looper and the app's threads run until condition holds. */
    static void waitUntil(BooleanSupplier condition, long timeoutMillis, String what) {
        // The condition is tested before the deadline, so one that already holds returns at once
        // without idling the looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Robolectric's main looper runs posted tasks only when idled, so UI work and
            // main-thread callbacks advance here; the 50 ms sleep lets background threads run. A
            // 30,000 ms timeout allows roughly 600 rounds.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
