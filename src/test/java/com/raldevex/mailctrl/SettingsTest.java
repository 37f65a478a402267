/*
 * Settings and backup: a setting changed on the settings screen (reached from the You tab)
 * is stored and the inbox acts on it; a backup exported from the settings screen and imported
 * back restores the settings and matches its accounts by address (existing ones updated, missing
 * ones created without a password); a backup past 512 KB, a backup of a newer format and a file
 * that is no backup are refused; the import's rules for the accounts a backup holds.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;
import com.raldevex.mailctrl.data.settings.SettingsBackup;
import com.raldevex.mailctrl.mail.ServerConfig;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountSettings;
import unnamed.ComposedVertex;
import unnamed.MailAction;
import unnamed.MailSyncManager;
import unnamed.ResultFactory;
import unnamed.Security;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Both addresses share one domain; the import test writes ANN in mixed case with surrounding
     * blanks to check that matching ignores case and padding.
     */
    private static final String ANN = "ann@example.test";
    private static final String BOB = "bob@example.test";

    /**
     * Each test assigns it before using it. It stays null if a test fails before starting its
     * server, which is why stopServer checks for null.
     */
    private MailServer server;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Gets the app object through ResultFactory.get with the Robolectric application; both
     * settings() and storedSettings() reach the settings through its settingsRepo.
     */
    private static MailSyncManager app() {
        return ResultFactory.get(context());
    }

    /**
     * Gives the in-memory value of the settings flow. A test that checks both this and
     * storedSettings() proves a change reached storage as well as the live state.
     */
    private static AccountSettings settings() {
        return app().settingsRepo.settings.getValue();
    }

    /** The settings as stored, read afresh from the settings store. */
    private static AccountSettings storedSettings() throws InterruptedException {
        // runBlocking with an empty context blocks the test thread until getData() emits its first
        // value. The lambda is the suspend block: FlowKt.first receives its continuation. The cast
        // is needed because runBlocking returns Object to Java.
        return (AccountSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(app().settingsRepo.getData(), continuation));
    }

    /** Lets the screen and real time run until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) {
        // Sets a 15-second wall-clock deadline. Each round settles the screen for 100 ms and
        // sleeps 50 ms, so the loop ends at most about one round after the deadline.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Screen.settle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, so callers need no checked exception in
                // their signatures.
                throw new AssertionError(e);
            }
        }
        // Checks once more after the loop, so a condition that became true during the last round
        // still counts as met.
        return condition.getAsBoolean();
    }

    /** Adds an account whose servers are named "localhost" (a restore refuses IP-address hosts). */
    private Account addAccount(String email) {
        return server.addAccount(email, "pw-" + email,
                new ServerConfig("localhost", server.imapPort(), Security.NONE, email),
                new ServerConfig("localhost", server.smtpPort(), Security.NONE, email));
    }

    private static List<Account> accounts() {
        List<Account> out = new ArrayList<>();
        // The store returns untyped objects here, so each one is cast to Account and copied into a
        // fresh list that the caller may keep.
        for (Object account : MailServer.accountStore().getAccounts()) {
            out.add((Account) account);
        }
        return out;
    }

    private static Account byEmail(String email) {
        // The comparison is exact and case-sensitive. It returns null when no account has the
        // address; the import test relies on this to show that compare stored nothing.
        for (Account account : accounts()) {
            if (account.email.equals(email)) {
                return account;
            }
        }
        return null;
    }

    /** The account with another sender name and label, everything else kept. */
    private static Account renamed(Account a, String displayName, String label) {
        // Copies every other field of a in constructor order. The new sender name goes third and
        // the label fourth, and the label is read back as accountName.
        return new Account(a.id, a.email, displayName, label, a.incomingServer, a.outgoingServer, a.secretRef,
                a.trustedCertificates, a.syncEnabled, a.signature, a.signatureEnabled, a.pgpKeyFingerprint,
                a.sentFolder, a.draftsFolder, a.trashFolder, a.archiveFolder, a.junkFolder, a.smimeCertificate,
                a.autocryptEnabled, a.colorIndex, a.notificationsEnabled, a.identities);
    }

    /** Starts the app and opens the settings screen from the You tab. */
    private static Activity openSettings() {
        // setup() takes the activity through create, start and resume. Only then are the You tab
        // and the settings entry clicked by their visible strings.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, context().getString(R.string.tab_you));
        show(activity, context().getString(R.string.settings));
        return activity;
    }

    /** Waits until the screen shows the text (a screen change animates), then clicks it. */
    private static void show(Activity activity, String text) {
        try {
            // The failure message is the whole screen text, so a missing label shows what was on
            // screen instead.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, text, 10000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screen.click(activity, text);
    }

    /** Picks a choice of a setting that opens a dialog of choices. */
    private static void choose(Activity activity, String setting, String choice) {
        Screen.click(activity, setting);
        Screen.clickInDialog(choice);
    }

    /** Answers the document picker the last click opened with uri. */
    private static void answerPicker(Activity activity, String action, Uri uri) {
        // Each call takes the oldest pending request off the shadow's queue, so it answers exactly
        // one picker. The action check catches a picker of the wrong kind, open instead of create
        // or the reverse.
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("no document picker was opened", request);
        assertEquals(action, request.intent.getAction());
        // The result intent carries only the Uri as its data, as a document picker returns it. The
        // settle afterwards gives the app time to read or write that document.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Screen.settle(500);
    }

    /** Imports the text as a backup file through the settings screen's "Import backup". */
    private static void importText(Activity activity, String name, String text) {
        // The Uri needs no real provider: the shadow resolver answers every open with a fresh
        // stream over the text's UTF-8 bytes.
        Uri uri = Uri.parse("content://com.raldevex.mailctrl.test/" + name);
        ShadowContentResolver resolver = Shadows.shadowOf(context().getContentResolver());
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        Screen.click(activity, "Import backup");
        answerPicker(activity, Intent.ACTION_OPEN_DOCUMENT, uri);
    }

    private static boolean toastShows(int resId) {
        String expected = context().getString(resId);
        // String.valueOf turns a missing toast (null) into "null". The comparison is then false
        // instead of throwing, and the wait carries on.
        return waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void settingChangedOnTheSettingsScreenIsStoredAndTheInboxActsOnIt() throws Exception {
        server = MailServer.start();
        addAccount(ANN);
        addAccount(BOB);
        Activity activity = openSettings();
        String unified = context().getString(R.string.setup_unified);
        assertTrue(Screen.waitFor(activity, unified, 5000));
        // Confirms the setting starts off, so the later checks prove that the click switched it
        // on.
        assertFalse(settings().unifiedInbox);

        Screen.click(activity, unified);

        assertTrue("the setting was not changed", waitFor(() -> settings().unifiedInbox));
        // Reads the store after the live value changed, proving the change was written and not
        // only held in memory.
        assertTrue(storedSettings().unifiedInbox);
        // With two accounts and the setting on, the inbox offers all inboxes at once.
        show(activity, "Back");
        show(activity, context().getString(R.string.tab_inbox));
        assertTrue(Screen.text(activity), Screen.waitFor(activity, context().getString(R.string.all_inboxes), 10000));
    }

    @Test
    public void exportedBackupImportsBackUpdatingAndCreatingAccountsByAddress() throws Exception {
        server = MailServer.start();
        AccountStore store = MailServer.accountStore();
        // Gives ANN a sender name and label that addAccount did not set. The backup then holds
        // distinct values to restore after they are overwritten further down.
        Account ann = renamed(addAccount(ANN), "Ann Example", "Work");
        Account bob = addAccount(BOB);
        // Saving this list replaces the stored accounts, putting the renamed ANN in place of the
        // one addAccount stored.
        store.saveAccounts(new ArrayList<>(List.of(ann, bob)));
        Activity activity = openSettings();
        choose(activity, "Swipe left", "Delete");
        assertTrue(waitFor(() -> settings().swipeLeft == MailAction.DELETE));
        choose(activity, "Default account", "Test User");
        // The chosen default is checked by BOB's id. The restore must later map that id to the new
        // id of a recreated account.
        assertTrue(waitFor(() -> bob.id.equals(settings().defaultAccountId)));

        // Export into a document the picker gives.
        Uri exportUri = Uri.parse("content://com.raldevex.mailctrl.test/export.json");
        ByteArrayOutputStream exported = new ByteArrayOutputStream();
        // Sends everything the app writes to exportUri into the in-memory stream, so the backup
        // text can be inspected.
        Shadows.shadowOf(context().getContentResolver()).registerOutputStream(exportUri, exported);
        Screen.click(activity, "Export backup");
        answerPicker(activity, Intent.ACTION_CREATE_DOCUMENT, exportUri);
        assertTrue(toastShows(R.string.saved));
        String backup = exported.toString(StandardCharsets.UTF_8);
        assertTrue(backup, backup.contains(ANN) && backup.contains(BOB) && backup.contains("Ann Example"));
        assertFalse("passwords are not part of a backup", backup.contains("pw-" + ANN));

        // Meanwhile Bob's account is gone, Ann's is renamed and the swipe is another.
        store.saveAccounts(new ArrayList<>(List.of(renamed(ann, "Someone Else", ""))));
        choose(activity, "Swipe left", "Archive");
        assertTrue(waitFor(() -> settings().swipeLeft == MailAction.ARCHIVE));

        // The same backup grown past 512 KB is refused.
        importText(activity, "big.json", backup + " ".repeat(524288));
        assertTrue(toastShows(R.string.backup_not_valid));

        importText(activity, "import.json", backup);
        assertTrue(waitFor(() -> Screen.dialogText().contains("Restore backup?")));
        String preview = Screen.dialogText();
        // The preview counts one account to add (BOB, removed meanwhile) and one to update (ANN,
        // still present under the same address).
        assertTrue(preview, preview.contains("Accounts to add: 1") && preview.contains("Accounts to update: 1"));
        Screen.clickInDialog("Restore");
        assertTrue(toastShows(R.string.backup_restored_passwords));

        // Exactly two accounts means ANN was updated in place and not duplicated, and BOB was
        // recreated.
        assertEquals(2, accounts().size());
        Account restoredAnn = byEmail(ANN);
        assertEquals("the existing account is updated, not added again", ann.id, restoredAnn.id);
        assertEquals("Ann Example", restoredAnn.displayName);
        assertEquals("Work", restoredAnn.accountName);
        assertEquals("its stored password stays", ann.secretRef, restoredAnn.secretRef);
        Account restoredBob = byEmail(BOB);
        assertNotNull(restoredBob);
        // BOB comes back under a new id, so the default-account check at the end shows the
        // reference was remapped, not copied.
        assertNotEquals(bob.id, restoredBob.id);
        assertEquals("a backup brings no password", "", restoredBob.secretRef);
        // The restored servers keep the test server's ports because addAccount used "localhost" as
        // host.
        assertEquals("localhost", restoredBob.incomingServer.host);
        assertEquals(server.imapPort(), restoredBob.incomingServer.port);
        assertEquals(server.smtpPort(), restoredBob.outgoingServer.port);
        // The swipe goes back from ARCHIVE to the exported DELETE, checked first in memory and
        // then in the store.
        assertTrue(waitFor(() -> settings().swipeLeft == MailAction.DELETE));
        assertEquals(MailAction.DELETE, storedSettings().swipeLeft);
        assertEquals("the default account is found again by its address", restoredBob.id, settings().defaultAccountId);
    }

    @Test
    public void backupOfANewerFormatIsRefused() throws Exception {
        server = MailServer.start();
        addAccount(ANN);
        Activity activity = openSettings();
        // Differs from a usable backup mainly in its format number. The test therefore expects the
        // too-new message, not the not-valid one, and no change to the single stored account.
        String newer = "{\"app\":\"MailCtrl\",\"format\":2,\"version\":\"9.0.0\",\"accounts\":[{\"email\":\"" + BOB + "\"}]}";

        importText(activity, "newer.json", newer);

        assertTrue(toastShows(R.string.backup_too_new));
        assertFalse(Screen.dialogText().contains("Restore backup?"));
        assertEquals(1, accounts().size());
    }

    @Test
    public void fileThatIsNoMailCtrlBackupIsRefused() throws Exception {
        server = MailServer.start();
        addAccount(ANN);
        Activity activity = openSettings();

        // Has the right JSON shape but another app name. The second import is plain text that is
        // no JSON at all, and both must give the same message.
        importText(activity, "other.json", "{\"app\":\"OtherMail\",\"format\":1,\"accounts\":[]}");
        assertTrue(toastShows(R.string.backup_not_valid));
        // Clears the latest toast so the second wait cannot pass on the first import's toast.
        ShadowToast.reset();
        importText(activity, "notes.txt", "Shopping: milk, bread");
        assertTrue(toastShows(R.string.backup_not_valid));

        assertFalse(Screen.dialogText().contains("Restore backup?"));
        assertEquals(1, accounts().size());
    }

    /**
     * The undo-send delay is chosen on the settings screen (the first commit's settings block,
     * SettingsContentBlock kind 4) and stored; the row then shows the chosen delay.
     */
    @Test
    public void undoSendDelayChosenOnTheSettingsScreenIsStored() throws Exception {
        server = MailServer.start();
        addAccount(ANN);
        Activity activity = openSettings();
        String undo = context().getString(R.string.undo_send);
        assertTrue(Screen.text(activity), Screen.waitFor(activity, undo, 5000));
        // Quantity 10 with format argument 10 gives the same localized label the dialog lists, so
        // the choice is clicked by that text.
        String tenSeconds = context().getResources().getQuantityString(R.plurals.undo_send_seconds, 10, 10);

        choose(activity, undo, tenSeconds);

        assertTrue("the delay was not changed", waitFor(() -> settings().undoSendSeconds == 10));
        assertEquals(10, storedSettings().undoSendSeconds);
        // Once the dialog closes, the row itself shows the chosen label.
        assertTrue(Screen.text(activity), Screen.waitFor(activity, tenSeconds, 5000));
    }

    @Test
    public void importMatchesAddressesIgnoringCaseAndLeavesOutUnusableAccounts() throws Exception {
        server = MailServer.start();
        Account ann = addAccount(ANN);
        // The empty username in each server block lets the test check the fallback to the address.
        String server1 = "{\"host\":\"mail.example.test\",\"port\":993,\"security\":\"SSL\",\"username\":\"\"}";
        // Holds six entries: ANN padded and in mixed case with a newline in the sender name, dave
        // twice in different case, carol with an IP host, erin with SMTP port 0, and an entry
        // whose email is no address.
        String text = "{\"app\":\"MailCtrl\",\"format\":1,\"accounts\":["
                + "{\"email\":\"  Ann@EXAMPLE.test \",\"senderName\":\"Ann\\nExample\",\"imap\":" + server1 + ",\"smtp\":" + server1 + "},"
                + "{\"email\":\"dave@example.test\",\"imap\":" + server1 + ",\"smtp\":" + server1 + "},"
                + "{\"email\":\"DAVE@example.test\",\"imap\":" + server1 + ",\"smtp\":" + server1 + "},"
                + "{\"email\":\"carol@example.test\",\"imap\":{\"host\":\"10.0.0.7\",\"port\":993,\"security\":\"SSL\"},\"smtp\":" + server1 + "},"
                + "{\"email\":\"erin@example.test\",\"imap\":" + server1 + ",\"smtp\":{\"host\":\"mail.example.test\",\"port\":0,\"security\":\"SSL\"}},"
                + "{\"email\":\"no address\",\"imap\":" + server1 + ",\"smtp\":" + server1 + "}]}";

        // Runs compare directly on the decoded backup and the current accounts, with no screen.
        // The result's second element lists updated accounts and its third lists added ones.
        ComposedVertex changes = SettingsBackup.compare(SettingsBackup.decode(text), accounts());

        List<?> updated = (List<?>) changes.second;
        assertEquals(1, updated.size());
        Account updatedAnn = (Account) updated.get(0);
        assertEquals(ann.id, updatedAnn.id);
        // The "\\n" in the Java source is a JSON escape, so the decoded name holds a real newline.
        // That newline is removed with no space put in its place.
        assertEquals("control characters are dropped", "AnnExample", updatedAnn.displayName);
        List<?> added = (List<?>) changes.third;
        // Of the five entries besides ANN, only the first dave is kept. The second dave repeats it
        // ignoring case, carol and erin break the host and port rules, and "no address" is left
        // out.
        assertEquals("one new account per address; IP-address hosts and port 0 are refused", 1, added.size());
        Account dave = (Account) added.get(0);
        assertEquals("dave@example.test", dave.email);
        assertEquals("an empty user name falls back to the address", "dave@example.test", dave.incomingServer.username);
        // compare only plans the changes: the new account is not in the store afterwards.
        assertNull(byEmail("dave@example.test"));
    }
}
