/*
 * Account setup: an account set up from the app's start against GreenMail on loopback, the
 * address check, the mapped sign-in and connection errors, the server certificate trust dialog,
 * the provider presets and guessed hosts, the account's OpenPGP key and Autocrypt, and removal.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;
import com.raldevex.mailctrl.data.drafts.Draft;
import com.raldevex.mailctrl.data.local.MessageFileStore;
import com.raldevex.mailctrl.data.local.OutboxItem;
import com.raldevex.mailctrl.testing.CryptoFixtures;
import com.raldevex.mailctrl.testing.CryptoSetup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.raldevex.mailctrl.data.accounts.Identity;

import unnamed.AccountPreset;
import unnamed.AccountTask2;
import unnamed.AccountSetup;
import unnamed.FolderInfo;
import unnamed.MailProviders;
import unnamed.MailSyncManager;
import unnamed.ResultFactory;
import unnamed.Security;
import unnamed.SendSupportKt;
import unnamed.StateMachineCallback;
import unnamed.UnaryFunction;

/**
 * Runs under Robolectric, so the activity, resources, toasts and biometric shadows run in the JVM.
 * JUnit makes a fresh instance for each test method, so fields never carry over from one test to
 * the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupTest {
    /**
     * The domain example.test matches no provider preset, so setup guesses imap.example.test, as
     * the first test checks. The servers create their user under this address.
     */
    private static final String EMAIL = "ann@example.test";
    /**
     * The plain password handed to the server. The first test checks that the stored secretRef
     * does not contain it, yet the repository still gives it back.
     */
    private static final String PASSWORD = "secret pw";

    /**
     * Set only by tests that start a GreenMail server. It stays null in badAddressIsRefused and
     * presetsAndGuessedHosts.
     */
    private MailServer server;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @After
    public void stopServer() {
        // The server is null when the test never started one, for example when only the address
        // check or the presets are tested.
        if (server != null) {
            server.stop();
        }
    }

    private static Context context() {
        // The Robolectric application: the tests read the app's own string and plural resources
        // through it, so the expected texts follow the same resources the screens use.
        return RuntimeEnvironment.getApplication();
    }

    private static MailSyncManager manager() {
        // The tests reach the app's repository, folder cache, outbox store and coroutine scope
        // through the MailSyncManager that ResultFactory gives for the application context.
        return ResultFactory.get(context());
    }

    /** Runs a suspending call of the app to its end. */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        // runBlocking blocks the test thread until the coroutine ends. Each caller's lambda passes
        // the continuation as the last argument of a suspending app function, so that function's
        // result comes back as T, and anything it throws is rethrown here.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Lets the screen and real time run until the condition holds (the mail work runs on IO threads). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 20 seconds. The loop ends silently when time runs out, so the assertion
        // after each wait is what reports a timeout.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round settles the screen for 100 ms, then sleeps 50 ms of real time so the IO
            // threads can finish before the condition is read again.
            Screen.settle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed, which would let the loop
                // spin on.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app and opens the setup of a new account from its start screen. */
    private static Activity openSetup() {
        // setup() takes the activity through create, start and resume so its content composes. The
        // settle lets the start screen draw before "Add account" is clicked.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(1000);
        Screen.click(activity, "Add account");
        return activity;
    }

    /** Types the address and goes on to the server settings. */
    private static void enterAddress(Activity activity) {
        // The field is found by the same resource string that the setup screen uses as its label.
        Screen.type(activity, context().getString(R.string.setup_email), EMAIL);
        Screen.click(activity, "Next");
    }

    /** Types the password and the server settings pointing at the GreenMail server; signs in. */
    private void fillIn(Activity activity, String password) {
        Screen.type(activity, "Your name", "Ann");
        Screen.type(activity, "Password", password);
        // The security choice follows the server: a server from startSecure has secure set and is
        // picked as "SSL/TLS", a plain one as "None". The same choice is clicked for IMAP and for
        // SMTP.
        String security = server.secure ? "SSL/TLS" : "None";
        Screen.type(activity, "IMAP server", MailServer.HOST);
        Screen.type(activity, "IMAP port", String.valueOf(server.imapPort()));
        Screen.click(activity, "IMAP " + security);
        Screen.type(activity, "SMTP server", MailServer.HOST);
        Screen.type(activity, "SMTP port", String.valueOf(server.smtpPort()));
        Screen.click(activity, "SMTP " + security);
        // Signing in runs off the test thread, so each caller waits for its result with waitFor.
        Screen.click(activity, context().getString(R.string.speed_sign_in));
    }

    private static List<Account> accounts() {
        List<Account> out = new ArrayList<>();
        // getAccounts is read as untyped objects, and each one is cast into a typed copy.
        for (Object account : MailServer.accountStore().getAccounts()) {
            out.add((Account) account);
        }
        return out;
    }

    @Test
    public void setUpFromTheStartStoresTheAccountWithItsFolders() throws Exception {
        server = MailServer.start();
        // The user and its two extra folders exist before setup, so the folder list that sign-in
        // reads holds Sent and Archive next to INBOX.
        server.user(EMAIL, PASSWORD);
        server.folder(EMAIL, "Sent");
        server.folder(EMAIL, "Archive");
        Activity activity = openSetup();
        // The guessed hosts for an unknown domain are shown before the user changes them.
        enterAddress(activity);
        // The whole screen text is the assertion message, so a failure shows what was drawn
        // instead of the guessed host.
        assertTrue(Screen.text(activity), Screen.text(activity).contains("imap.example.test"));
        fillIn(activity, PASSWORD);
        // The account is stored only after sign-in against the server succeeds, so the list goes
        // from empty to one entry.
        waitFor(() -> !accounts().isEmpty());

        List<Account> stored = accounts();
        assertEquals(1, stored.size());
        Account account = stored.get(0);
        assertEquals(EMAIL, account.email);
        assertEquals("Ann", account.displayName);
        assertEquals(MailServer.HOST, account.incomingServer.host);
        assertEquals(server.imapPort(), account.incomingServer.port);
        // The plain server was chosen through the "None" option, so the stored incoming security
        // is NONE.
        assertEquals(Security.NONE, account.incomingServer.security);
        assertEquals(EMAIL, account.incomingServer.username);
        assertEquals(server.smtpPort(), account.outgoingServer.port);
        // The password is kept sealed, and opens to what was typed.
        assertFalse(account.secretRef.isEmpty());
        assertFalse(account.secretRef.contains(PASSWORD));
        assertEquals(PASSWORD, manager().mailRepository().getPassword(account));
        // The special folders come from the server's folder list.
        assertEquals("Sent", account.sentFolder);
        assertEquals("Archive", account.archiveFolder);
        // The folder list is in the cache.
        waitFor(() -> {
            try {
                return !cachedFolders(account.id).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        List<String> names = new ArrayList<>();
        for (FolderInfo folder : cachedFolders(account.id)) {
            names.add(folder.fullName);
        }
        // The collected names are the failure message. Other folders may be present too; only
        // these three are required.
        assertTrue(names.toString(), names.contains("INBOX") && names.contains("Sent") && names.contains("Archive"));
    }

    @SuppressWarnings("unchecked")
    private static List<FolderInfo> cachedFolders(String accountId) throws Exception {
        // readAccount is suspending and comes back untyped, which is why the unchecked cast needs
        // the suppression above.
        return (List<FolderInfo>) await((scope, continuation) -> manager().cache().readAccount(accountId, continuation));
    }

    @Test
    public void wrongPasswordShowsTheSignInError() {
        server = MailServer.start();
        server.user(EMAIL, PASSWORD);
        Activity activity = openSetup();
        enterAddress(activity);
        fillIn(activity, "not the password");
        // The expected text is the app's error_auth string: the server's rejection is mapped to it
        // rather than shown raw.
        String authError = context().getString(R.string.error_auth);
        waitFor(() -> Screen.text(activity).contains(authError));
        assertTrue(Screen.text(activity), Screen.text(activity).contains(authError));
        // A failed sign-in leaves the store empty.
        assertTrue(accounts().isEmpty());
    }

    @Test
    public void badAddressIsRefused() {
        // No server is started: an address without "@" is refused before any connection is tried.
        Activity activity = openSetup();
        Screen.type(activity, context().getString(R.string.setup_email), "ann.example.test");
        Screen.click(activity, "Next");
        // The refusal appears as a toast, read through Robolectric's ShadowToast.
        assertEquals(context().getString(R.string.setup_bad_email), ShadowToast.getTextOfLatestToast());
        // The address step stays: no server settings are offered.
        assertFalse(Screen.text(activity).contains("IMAP server"));
    }

    // GreenMail's TLS server sockets ask for cipher suites Conscrypt lacks: the platform's TLS here.
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void untrustedServerCertificateIsShownAndCanBeTrusted() {
        // startSecure serves TLS, and sign-in stops at a dialog asking whether to trust the
        // server's certificate.
        server = MailServer.startSecure();
        server.user(EMAIL, PASSWORD);
        Activity activity = openSetup();
        enterAddress(activity);
        fillIn(activity, PASSWORD);
        // cert_body is formatted with the host name, so the dialog must name the server's host.
        String body = context().getString(R.string.cert_body, MailServer.HOST);
        waitFor(() -> Screen.dialogText().contains(body));
        String dialog = Screen.dialogText();
        assertTrue(dialog, dialog.contains(body));
        // Nothing is stored while the dialog waits for an answer.
        assertTrue(accounts().isEmpty());

        // Choosing Trust lets the sign-in go on to store the account with SSL and one trusted
        // certificate entry, kept as a 64-character string.
        Screen.clickInDialog("Trust");
        waitFor(() -> !accounts().isEmpty());
        Account account = accounts().get(0);
        assertEquals(Security.SSL, account.incomingServer.security);
        assertEquals(1, account.trustedCertificates.size());
        assertEquals(64, account.trustedCertificates.get(0).length());
    }

    @Test
    public void unreachableServerGivesTheConnectError() throws Exception {
        int closedPort;
        // Port 0 makes the system pick a free port on the server host. Closing the socket at the
        // end of the try leaves a port nothing listens on, so a connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName(MailServer.HOST))) {
            closedPort = socket.getLocalPort();
        }
        // Both the incoming and the outgoing server point at that closed port, with no security.
        Account account = new Account(EMAIL, "", "", new com.raldevex.mailctrl.mail.ServerConfig(MailServer.HOST, closedPort, Security.NONE, EMAIL),
                new com.raldevex.mailctrl.mail.ServerConfig(MailServer.HOST, closedPort, Security.NONE, EMAIL), true, "", false,
                -1, true, java.util.Collections.emptyList(), 0);
        try {
            // check is expected to throw. Its message must be the app's error_connect string, not
            // the socket exception's own text.
            await((scope, continuation) -> AccountSetup.INSTANCE.check(manager(), account, PASSWORD, continuation));
            // fail throws an AssertionError, which is not an Exception, so the catch below cannot
            // swallow it.
            fail("connected to a closed port");
        } catch (Exception e) {
            assertEquals(context().getString(R.string.error_connect), e.getMessage());
        }
    }

    @Test
    public void presetsAndGuessedHosts() {
        // The address has surrounding spaces and mixed case. The provider is still matched, and
        // the username is the trimmed address with its case kept.
        AccountPreset gmail = MailProviders.resolveAccount(" ann@GMail.com ");
        assertEquals("imap.gmail.com", gmail.imap.host);
        assertEquals(993, gmail.imap.port);
        assertEquals("smtp.gmail.com", gmail.smtp.host);
        assertEquals(465, gmail.smtp.port);
        assertEquals("ann@GMail.com", gmail.imap.username);
        // Gmail is known but not set up for password sign-in, and it has an app-password page.
        assertFalse(gmail.passwordLogin);
        assertTrue(gmail.known);
        assertNotNull(MailProviders.appPasswordUrl("ann@gmail.com"));

        AccountPreset web = MailProviders.resolveAccount("bo@web.de");
        // web.de sends on 587 with STARTTLS, unlike Gmail's 465.
        assertEquals(587, web.smtp.port);
        assertEquals(Security.STARTTLS, web.smtp.security);

        // An unknown domain gives guessed hosts: the lowercased domain behind "imap." and "smtp.",
        // with SSL, not known, and without an app-password page.
        AccountPreset guessed = MailProviders.resolveAccount("bo@Example.ORG");
        assertEquals("imap.example.org", guessed.imap.host);
        assertEquals("smtp.example.org", guessed.smtp.host);
        assertEquals(Security.SSL, guessed.imap.security);
        assertFalse(guessed.known);
        assertNull(MailProviders.appPasswordUrl("bo@example.org"));

        // Proton mail goes through the local bridge: no host, its plain ports.
        AccountPreset proton = MailProviders.resolveAccount("cy@proton.me");
        assertEquals("", proton.imap.host);
        assertEquals(1143, proton.imap.port);
        assertEquals(Security.NONE, proton.smtp.security);

        // Google app passwords are shown in groups; the spaces are not part of them.
        assertEquals("abcdefghijklmnop", MailProviders.sanitizePassword("ann@gmail.com", "abcd efgh ijkl mnop"));
        assertEquals("ab cd", MailProviders.sanitizePassword("bo@example.org", "ab cd"));
    }

    @Test
    public void removingAnAccountDropsItAndItsCachedFolders() throws Exception {
        server = MailServer.start();
        // Two accounts on the same server: one to remove and one that must survive the removal.
        Account kept = server.addAccount("kept@example.test", PASSWORD);
        Account gone = server.addAccount(EMAIL, PASSWORD);
        AccountStore store = MailServer.accountStore();
        // Saving the account to be removed fills its folder cache, so the emptiness checked after
        // removal shows that remove cleared it.
        await((scope, continuation) -> AccountSetup.INSTANCE.save(manager(), gone, null, continuation));
        assertFalse(cachedFolders(gone.id).isEmpty());
        // Mail waiting in the outbox: the removed account's goes with it, the other account's stays.
        MessageFileStore outbox = manager().messageFileStore();
        OutboxItem queuedGone = queue(outbox, gone);
        OutboxItem queuedKept = queue(outbox, kept);

        // remove must drop the stored account, its cached folders, and its outbox entries and
        // message files, while the other account's stay.
        await((scope, continuation) -> AccountSetup.INSTANCE.remove(manager(), gone, continuation));
        assertNull(store.findAccount(gone.id));
        assertNotNull(store.findAccount(kept.id));
        assertTrue(cachedFolders(gone.id).isEmpty());
        assertNotEquals(0, accounts().size());
        assertNull(outbox.find(queuedGone.id));
        assertFalse(outbox.messageFile(queuedGone.id).exists());
        assertNotNull(outbox.find(queuedKept.id));
        assertTrue(outbox.messageFile(queuedKept.id).exists());
        List<String> stored = new ArrayList<>();
        // The outbox index read back holds only the kept item's id, so removal also rewrote the
        // index and did not only delete the file.
        for (Object item : outbox.encoder.read()) {
            stored.add(((OutboxItem) item).id);
        }
        assertEquals(List.of(queuedKept.id), stored);
    }

    /** Puts a message of the account into the outbox, due in an hour, the way the send path does. */
    private static OutboxItem queue(MessageFileStore outbox, Account account) {
        // One random id serves as both the draft id and the outbox item id, so the item and its
        // message file are looked up by the same id.
        String id = java.util.UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        Draft draft = new Draft(id, account.id, account.email, List.of(), List.of(), List.of(), "Later", "text",
                null, null, null, null, List.of(), false, false, false, now);
        // Due time is now plus 3,600,000 ms, that is 60 × 60 × 1000, one hour later.
        OutboxItem item = new OutboxItem(id, account.id, draft, now + 3_600_000L, now, false, null);
        // The raw message has a header, a blank CRLF line and the body. cacheAndOutbox returns
        // true when the file and the outbox entry were written.
        assertTrue(SendSupportKt.cacheAndOutbox(outbox, "Subject: Later\r\n\r\ntext".getBytes(), item));
        return item;
    }

    @Test
    public void anAccountOpenedFromYouGetsAnIdentityAndCanBeRemoved() {
        server = MailServer.start();
        Account account = server.addAccount(EMAIL, PASSWORD);
        // The account already exists, so the app opens on its main screens. "You" then lists the
        // account by its address.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(1000);
        Screen.click(activity, context().getString(R.string.tab_you));
        Screen.click(activity, EMAIL);
        // The account's own screen: a further sender identity, kept when the account is saved.
        Screen.click(activity, context().getString(R.string.identity_add));
        Screen.typeInDialog("Name", "Ann at work");
        Screen.typeInDialog(context().getString(R.string.setup_email), "ann@work.test");
        Screen.clickInDialog(context().getString(R.string.save));
        assertTrue(Screen.text(activity), Screen.text(activity).contains("ann@work.test"));
        Screen.click(activity, context().getString(R.string.save));
        // Saving runs in the background, so the test waits until the stored account has an
        // identity.
        waitFor(() -> !MailServer.accountStore().findAccount(account.id).identities.isEmpty());
        Account saved = MailServer.accountStore().findAccount(account.id);
        assertEquals(1, saved.identities.size());
        assertEquals("ann@work.test", saved.identities.get(0).email);
        assertEquals("Ann at work", saved.identities.get(0).name);
        // Saving the account screen keeps the existing secretRef: the password is not sealed
        // again.
        assertEquals(account.secretRef, saved.secretRef);

        // Back on "You": the account again, removed after the confirmation.
        waitFor(() -> Screen.text(activity).contains(context().getString(R.string.group_accounts)));
        Screen.click(activity, EMAIL);
        Screen.click(activity, context().getString(R.string.remove));
        // The first Remove opens a confirmation dialog, and the Remove in that dialog confirms it.
        Screen.clickInDialog(context().getString(R.string.remove));
        waitFor(() -> MailServer.accountStore().findAccount(account.id) == null);
        assertNull(MailServer.accountStore().findAccount(account.id));
    }

    @Test
    public void theAccountsPageChoosesItsOpenPgpKeyAndSharesItWithAutocrypt() throws Exception {
        server = MailServer.start();
        Account account = server.addAccount(EMAIL, PASSWORD);
        // The imported key's user id is "Ann <address>", which is the label the key picker shows.
        CryptoSetup.importPgpKeys(CryptoFixtures.pgpKey("Ann <" + EMAIL + ">", "ann-pass".toCharArray()).getEncoded());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(1000);
        Screen.click(activity, context().getString(R.string.tab_you));
        Screen.click(activity, EMAIL);
        Screen.clickExact(activity, context().getString(R.string.setup_pgp_key));
        Screen.clickInDialog("Ann <" + EMAIL + ">");
        Screen.clickExact(activity, context().getString(R.string.setup_autocrypt));
        Screen.click(activity, context().getString(R.string.save));
        // Autocrypt is the last setting changed, so its stored flag is what the wait checks.
        waitFor(() -> MailServer.accountStore().findAccount(account.id).autocryptEnabled);
        Account saved = MailServer.accountStore().findAccount(account.id);
        // The stored fingerprint must equal the one of the first key that PgpTest lists.
        assertEquals(PgpTest.keys().get(0).fingerprint, saved.pgpKeyFingerprint);
        assertTrue(saved.autocryptEnabled);
    }

    @Test
    public void switchTakesTheAccountOutOfSyncAndKeepsTheRest() {
        server = MailServer.start();
        Account account = server.addAccount(EMAIL, PASSWORD);
        // The setup screen's switch: StateMachineCallback 22 launches the account update.
        StateMachineCallback toggle = new StateMachineCallback((byte) 22);
        // The fields are set directly, as the composed switch would set them: the scope to launch
        // in, the manager, and the account.
        toggle.holder = manager().scope;
        toggle.first = manager();
        toggle.second = account;
        // Turning the switch off. The update is launched in the manager's scope, so its result
        // appears later in the store.
        toggle.h(Boolean.FALSE);
        waitFor(() -> !MailServer.accountStore().findAccount(account.id).syncEnabled);
        Account stored = MailServer.accountStore().findAccount(account.id);
        assertFalse(stored.syncEnabled);
        // Only the sync flag changes: the sealed password reference and the incoming server
        // settings stay the same.
        assertEquals(account.secretRef, stored.secretRef);
        assertEquals(account.incomingServer, stored.incomingServer);
    }

    @Test
    public void identityEditorAddsThenReplacesTheEditedIdentity() {
        // The list of identities and the selected one, as the dialog's save writes them.
        MutableState<Object> identities = SnapshotStateKt.mutableStateOf(List.of(), SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> selected = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // A new identity: empty name and email, but carrying a signature that the save keeps.
        Identity blank = new Identity("", "", "-- Ann");
        // The name loses only its trailing spaces, "  Ann at work  " becoming "  Ann at work",
        // while the email is trimmed on both sides. The selection is cleared afterwards.
        saveIdentity(identities, selected, blank, "  Ann at work  ", " ann@work.test ");
        List<?> added = (List<?>) identities.getValue();
        assertEquals(1, added.size());
        Identity identity = (Identity) added.get(0);
        assertEquals("ann@work.test", identity.email);
        assertEquals("  Ann at work", identity.name);
        assertEquals("-- Ann", identity.signature);
        assertNull(selected.getValue());

        // Saving over the identity now in the list replaces it: the list still holds one entry,
        // now named "Ann".
        saveIdentity(identities, selected, identity, "Ann", "ann@work.test");
        List<?> edited = (List<?>) identities.getValue();
        assertEquals(1, edited.size());
        assertEquals("Ann", ((Identity) edited.get(0)).name);
    }

    /** The identity dialog's save: AccountTask2 0 builds it, StateMachineCallback 0 puts it in place. */
    private static void saveIdentity(MutableState<Object> identities, MutableState<Object> selected, Identity edited,
            String name, String email) {
        StateMachineCallback onSave = new StateMachineCallback(identities, edited, selected);
        AccountTask2 save = new AccountTask2((byte) 0);
        // The save hands the built identity to the callback's h, which puts it in the list.
        save.ctx = (UnaryFunction) onSave::h;
        // a1 and a3 are the typed name and email as states, and a2 is the signature carried over
        // from the identity being edited.
        save.a1 = SnapshotStateKt.mutableStateOf(name, SnapshotStateKt.structuralEqualityPolicy());
        save.a2 = edited.signature;
        save.a3 = SnapshotStateKt.mutableStateOf(email, SnapshotStateKt.structuralEqualityPolicy());
        // invoke runs the save synchronously, so the caller can read the states right after.
        save.invoke();
    }

    /** Starts the app and runs the account's connection test (You -> the account -> Test connection). */
    private static Activity testConnection() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(1000);
        Screen.click(activity, context().getString(R.string.tab_you));
        Screen.click(activity, EMAIL);
        // The test runs off the test thread, so callers wait for its report or its error.
        Screen.click(activity, "Test connection");
        return activity;
    }

    @Test
    public void connectionTestReportsTheInbox() {
        server = MailServer.start();
        server.addAccount(EMAIL, PASSWORD);
        // Two messages in INBOX, so the report's plural list text is formatted with a count of 2.
        server.deliver(EMAIL, "INBOX", "bo@example.test", "One", "first");
        server.deliver(EMAIL, "INBOX", "bo@example.test", "Two", "second");
        testConnection();
        // The report drawn (ComposeBlockLambda 4, which scrolls by itself) in its own dialog.
        waitFor(() -> Screen.dialogText().contains(context().getString(R.string.speed_round_trip)));
        String report = Screen.dialogText();
        assertTrue(report, report.contains(context().getResources().getQuantityString(R.plurals.speed_list, 2, 2)));
        assertTrue(report, report.contains(context().getString(R.string.speed_open_message, 2)));
        // The server was started without TLS, so the report says the connection is unencrypted.
        assertTrue(report, report.contains(context().getString(R.string.speed_unencrypted)));
        Screen.clickInDialog("Close");
        // After Close no dialog is left, so the dialog text is empty.
        assertEquals("", Screen.dialogText());
    }

    @Test
    public void failedConnectionTestEndsWithTheSignInError() {
        server = MailServer.start();
        server.addAccount(EMAIL, PASSWORD);
        // The password is changed on the server, so the one stored with the account is rejected.
        server.user(EMAIL, "changed on the server");
        Activity activity = testConnection();
        String authError = context().getString(R.string.error_auth);
        // The progress text disappears when the test ends, whether it passed or failed.
        waitFor(() -> !Screen.text(activity).contains("Testing the connection"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains(authError) && !text.contains("Testing the connection"));
        // The error is shown on the screen itself: no report dialog is open.
        assertEquals("", Screen.dialogText());
    }
}
