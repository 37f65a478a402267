/*
 * Push: with instant mail on, the app starts the IMAP IDLE service, and a message delivered
 * to the server while it runs gives a new-mail notice without any periodic check; a UnifiedPush
 * message broadcast (sent the way a distributor sends it) with the stored token triggers a check,
 * one with another token is ignored. A login the server refuses shows as refused; a distributor's
 * new endpoint is stored in the settings, and its unregistration turns push off. The push switch of
 * the notifications screen registers with the distributor and unregisters; the push address it
 * shows is shared through the system chooser.
 */
package com.raldevex.mailctrl;

import static com.raldevex.mailctrl.NotificationsTest.setNotifications;
import static com.raldevex.mailctrl.NotificationsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.service.notification.StatusBarNotification;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.notify.CheckWorker;
import com.raldevex.mailctrl.notify.IdleService;
import com.raldevex.mailctrl.testing.AppStartup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConnectionState;
import unnamed.IdleMonitor;
import unnamed.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Address of the one account setUp adds to the test server; every delivery and IDLE check in
     * these tests targets it.
     */
    private static final String EMAIL = "push@example.test";
    /**
     * Token that storeToken writes to the unifiedpush preferences; push broadcasts carrying
     * exactly this string are the ones the app is expected to accept.
     */
    private static final String TOKEN = "3f7c2a9e-token";

    private MailServer server;
    private MailCtrlApp app;
    private Account account;
    /**
     * Set only by startIdleService, so it stays null in tests that never start the service;
     * tearDown destroys it when it is set.
     */
    private ServiceController<IdleService> idle;

    /**
     * The server starts before the account is added to it, and the notification permission is
     * granted so that the app can post the notices noticeWithText reads.
     */
    @Before
    public void setUp() {
        // Compose's dispatcher outlives a test: free it from the last test's screens.
        Screen.freeUiDispatcher();
        AppStartup.run();
        server = MailServer.start();
        app = (MailCtrlApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        account = server.addAccount(EMAIL, "secret");
    }

    /**
     * Both null checks are needed: idle is set by only some tests, and server stays null if setUp
     * fails before MailServer.start returns.
     */
    @After
    public void tearDown() {
        if (idle != null) {
            idle.destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void mailDeliveredWhileIdleServiceRunsGivesANotice() throws Exception {
        setNotifications(true, 0, true);
        startIdleService();

        // notify_state is the preferences file the app writes its check bookkeeping to; these
        // tests read its uid: and last_push keys.
        SharedPreferences state = app.getSharedPreferences("notify_state", 0);
        // Waiting for both the WAITING state and the uid: entry means the watcher is idling after
        // a completed first check, so the message delivered next arrives after that check rather
        // than before it.
        waitUntil(() -> IdleMonitor.states.getValue().get(account.id) == ConnectionState.WAITING
                && state.contains("uid:" + account.id), 30_000, "the watcher idling after its first check");
        // With no unfinished periodic check queued, the notice that follows can only come from the
        // IDLE connection.
        assertEquals(0, pendingPeriodicChecks().size());

        server.deliver(EMAIL, "INBOX", "ann@example.test", "Pushed by IDLE", "now");
        waitUntil(() -> noticeWithText("Pushed by IDLE") != null, 30_000, "the notice for the IDLE message");
        // Checked again after the notice to show that handling the IDLE message did not schedule a
        // periodic check either.
        assertEquals(0, pendingPeriodicChecks().size());
    }

    @Test
    public void pushMessageWithTheStoredTokenTriggersACheck() throws Exception {
        setNotifications(true, 0, false);
        // The token must be stored before the broadcast, or the MESSAGE intent has nothing to
        // match against.
        storeToken();
        // One check runs before the delivery, so the message delivered next is new relative to
        // that check and is what the push-triggered check should report.
        runCheck();
        server.deliver(EMAIL, "INBOX", "bob@example.test", "Pushed by ntfy", "hello");

        // Addressed to the app's own package, the way a distributor sends its MESSAGE broadcast.
        app.sendBroadcast(pushMessage(TOKEN));
        waitUntil(() -> noticeWithText("Pushed by ntfy") != null, 30_000, "the notice after the push message");
        // last_push in notify_state is written when a push is accepted; the forged-token test
        // asserts its absence.
        assertTrue(app.getSharedPreferences("notify_state", 0).contains("last_push"));
    }

    @Test
    public void pushMessageWithAnotherTokenIsIgnored() throws Exception {
        setNotifications(true, 0, false);
        storeToken();
        runCheck();
        server.deliver(EMAIL, "INBOX", "eve@example.test", "Forged push", "hello");

        app.sendBroadcast(pushMessage("another-token"));
        // An ignored message gives no event to wait for, so the main looper is pumped for about
        // one second (20 rounds of 50 ms) before asserting that nothing happened.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(app.getSharedPreferences("notify_state", 0).contains("last_push"));
        // The test treats the unique work "mailctrl-check-now" as where a push-triggered check is
        // queued; an empty list shows that none was queued.
        List<WorkInfo> checks = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mailctrl-check-now")
                .get(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(checks), checks.isEmpty());
        assertEquals(null, noticeWithText("Forged push"));
    }

    @Test
    public void idleLoginTheServerRefusesIsShownAsRefused() throws Exception {
        // The user is set up again with a password other than the "secret" the account was added
        // with, so the app's stored login no longer matches the server.
        server.user(EMAIL, "changed-on-the-server");
        setNotifications(true, 0, true);
        startIdleService();
        waitUntil(() -> IdleMonitor.states.getValue().get(account.id) == ConnectionState.REFUSED, 30_000,
                "the refused state");
        // No uid: entry for the account means no check completed after the refused login.
        assertFalse(app.getSharedPreferences("notify_state", 0).contains("uid:" + account.id));
    }

    @Test
    public void newEndpointIsStoredAndUnregisteringTurnsPushOff() throws Exception {
        storeToken();
        // The endpoint broadcast carries the stored token; the wait below shows the app saves its
        // endpoint into the settings.
        app.sendBroadcast(new Intent("org.unifiedpush.android.connector.NEW_ENDPOINT")
                .setPackage(app.getPackageName())
                .putExtra("token", TOKEN)
                .putExtra("endpoint", "https://push.example.test/up/abc"));
        SettingsRepository repo = app.container.settingsRepo;
        waitUntil(() -> "https://push.example.test/up/abc".equals(repo.settings.getValue().pushEndpoint), 10_000,
                "the new endpoint in the settings");
        // runBlocking waits for the suspending update to finish. Every copy argument is taken from
        // s except the seventh, which is true; the wait below shows that position is pushEnabled.
        // The argument list must follow the copy method's parameter order.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repo.update(s -> s.copy(s.markRead, s.notificationsEnabled, s.idleEnabled, s.notifySnoozes,
                        s.notifyIntervalMinutes, s.notificationPreview, true, s.defaultAccountId, s.remoteContent,
                        s.confirmDelete, s.keepMessages, s.suggestRecipients, s.swipeRight, s.swipeLeft,
                        s.unifiedInbox, s.pushEndpoint, s.syncInterval, s.conversations, s.wkdLookup, s.prefetch,
                        s.showSenderImages, s.undoSendSeconds, s.encryptSubject, s.darkMessages), continuation));
        waitUntil(() -> repo.settings.getValue().pushEnabled, 10_000, "push on");

        // Unregistration with the stored token should clear the push flag, the endpoint and the
        // stored token, as the next two checks require.
        app.sendBroadcast(new Intent("org.unifiedpush.android.connector.UNREGISTERED")
                .setPackage(app.getPackageName())
                .putExtra("token", TOKEN));
        waitUntil(() -> !repo.settings.getValue().pushEnabled && repo.settings.getValue().pushEndpoint.isEmpty(),
                10_000, "push turned off");
        assertEquals(null, app.getSharedPreferences("unifiedpush", 0).getString("token", null));
    }

    @Test
    public void thePushSwitchOnTheNotificationsScreenRegistersAndUnregisters() throws Exception {
        // Installing a package under this name gives the app a distributor to find; the REGISTER
        // broadcast below must be addressed to it.
        PackageInfo distributor = new PackageInfo();
        distributor.packageName = "io.heckel.ntfy";
        shadowOf(app.getPackageManager()).installPackage(distributor);
        setNotifications(true, 0, false);
        SettingsRepository repo = app.container.settingsRepo;
        Activity activity = NotificationsTest.openNotifications();
        // Waiting for the push switch's body text ensures the switch is on screen before it is
        // clicked.
        assertTrue(Screen.text(activity), Screen.waitFor(activity, app.getString(R.string.notify_push_body), 10_000));

        Screen.click(activity, app.getString(R.string.notify_push));
        waitUntil(() -> repo.settings.getValue().pushEnabled, 10_000, "push on");
        // Turning push on stores a token under unifiedpush/token; the REGISTER broadcast must
        // carry that same value, together with the app's own package as "application".
        String token = app.getSharedPreferences("unifiedpush", 0).getString("token", null);
        assertNotNull(token);
        Intent register = lastBroadcast("org.unifiedpush.android.distributor.REGISTER");
        assertEquals("io.heckel.ntfy", register.getPackage());
        assertEquals(token, register.getStringExtra("token"));
        assertEquals(app.getPackageName(), register.getStringExtra("application"));

        // The distributor answers with the endpoint; the screen shows it.
        app.sendBroadcast(new Intent("org.unifiedpush.android.connector.NEW_ENDPOINT")
                .setPackage(app.getPackageName())
                .putExtra("token", token)
                .putExtra("endpoint", "https://push.example.test/up/xyz"));
        // The endpoint only shows once the app has accepted the broadcast with the matching token.
        assertTrue(Screen.text(activity), Screen.waitFor(activity, "https://push.example.test/up/xyz", 10_000));
        // Its share button hands the address to the system chooser.
        Screen.click(activity, app.getString(R.string.notify_push_share_title));
        // getNextStartedActivity returns the chooser; the address travels as EXTRA_TEXT of the
        // intent wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://push.example.test/up/xyz", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A second click on the same switch turns push off and should send UNREGISTER with the
        // token registered above.
        Screen.click(activity, app.getString(R.string.notify_push));
        waitUntil(() -> !repo.settings.getValue().pushEnabled && repo.settings.getValue().pushEndpoint.isEmpty(),
                10_000, "push off");
        Intent unregister = lastBroadcast("org.unifiedpush.android.distributor.UNREGISTER");
        assertEquals(token, unregister.getStringExtra("token"));
        assertEquals(null, app.getSharedPreferences("unifiedpush", 0).getString("token", null));
        // Lets pending UI work run before the test ends.
        Screen.settle(300);
    }

    // --- helpers ---

    private Intent lastBroadcast(String action) {
        // Every recorded broadcast is scanned and the last match is kept, so when an action was
        // sent more than once the most recent one is checked; the test fails when none matches.
        Intent found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        assertNotNull("no " + action + " broadcast", found);
        return found;
    }

    /** Waits for the app to start the IDLE service (Robolectric records it) and creates it. */
    private void startIdleService() throws Exception {
        // Polls for up to 10 seconds. Each round idles the main looper so queued app work gets to
        // run, then takes the next recorded service start; starts of other services are consumed
        // and skipped.
        Intent start = null;
        long end = System.currentTimeMillis() + 10_000;
        while (start == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent() != null
                    && IdleService.class.getName().equals(next.getComponent().getClassName())) {
                start = next;
            }
            Thread.sleep(20);
        }
        assertNotNull("the app starts the IDLE service when instant mail is on", start);
        // Robolectric only records a service start, so the test builds the service from the
        // recorded intent and runs onCreate, then onStartCommand with flags 0 and startId 1.
        idle = Robolectric.buildService(IdleService.class, start).create().startCommand(0, 1);
    }

    private void storeToken() {
        // commit writes synchronously, so the token is in place before the test sends any
        // broadcast.
        app.getSharedPreferences("unifiedpush", 0).edit().putString("token", TOKEN).commit();
    }

    /** The broadcast a UnifiedPush distributor sends for a push message. */
    private Intent pushMessage(String token) {
        // All three extras are filled; across the tests only the token differs, and it alone
        // decides whether the message is accepted.
        return new Intent("org.unifiedpush.android.connector.MESSAGE")
                .setPackage(app.getPackageName())
                .putExtra("token", token)
                .putExtra("id", "message-1")
                .putExtra("bytes", "new mail".getBytes());
    }

    private List<WorkInfo> pendingPeriodicChecks() throws Exception {
        // getWorkInfosForUniqueWork also returns finished work. Removing finished entries leaves
        // only enqueued, blocked or running checks, so an empty result means no periodic check is
        // pending.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mailctrl-check")
                .get(10, TimeUnit.SECONDS);
        infos.removeIf(info -> info.getState().isFinished());
        return infos;
    }

    private void runCheck() throws Exception {
        // Runs one CheckWorker through WorkManager and blocks until it reaches a finished state:
        // succeeded, failed or cancelled.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckWorker.class).build();
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(request);
        UUID id = request.getId();
        waitUntil(() -> {
            try {
                WorkInfo info = workManager.getWorkInfoById(id).get(10, TimeUnit.SECONDS);
                return info != null && info.getState().isFinished();
            } catch (Exception e) {
                // Checked exceptions from Future.get are rethrown as AssertionError, so a failed
                // lookup fails the test.
                throw new AssertionError(e);
            }
        }, 30_000, "the check worker");
    }

    private Notification noticeWithText(String text) {
        // Only notices tagged "mail" count. EXTRA_TEXT must equal the text exactly, and
        // contentEquals compares characters whatever CharSequence type the notice holds. Returns
        // null when no notice matches.
        for (StatusBarNotification notice : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            CharSequence shown = notice.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            if ("mail".equals(notice.getTag()) && shown != null && text.contentEquals(shown)) {
                return notice.getNotification();
            }
        }
        return null;
    }
}
