/*
 * OpenPGP keys and mail, from the You tab's "OpenPGP keys": a key created on the keys
 * screen (after the passphrase rules refuse a short and a mistyped passphrase) is listed, becomes
 * the account's key and shows its fingerprint on its details page; a key's page switches an account
 * to it; a contact's key file imported
 * through the document picker, saved through the picker again, deleted and imported back from the
 * saved file keeps its fingerprint. Mail against GreenMail: a PGP/MIME message encrypted to the
 * account's key asks for the key's passphrase, refuses a wrong one and then shows its text with the
 * sender's signature verified, its protected subject replaces the outer one in the list, and a
 * reply quotes its text; a tampered signed message shows as not verified; a clear-signed text
 * whose lines end in blanks shows as verified, and a key file after such a text is imported; a
 * message written with "Encrypt" and "Sign" (after the key's unlock dialog) arrives as PGP/MIME
 * that each contact (an RSA and a NIST P-256 encryption key) decrypts and whose signature checks.
 * A contact's key published in a Web Key Directory (a loopback HTTPS server) is found from the keys
 * screen by the address and imported, an address it doesn't know is "not found" although another
 * location fails; with key lookup turned off the keys screen no longer offers that search.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.testing.AppStartup;
import com.raldevex.mailctrl.testing.CryptoFixtures;
import com.raldevex.mailctrl.testing.CryptoSetup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import jakarta.mail.internet.MimeMessage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import jakarta.mail.internet.MimeMultipart;

import unnamed.CryptoCompose;
import unnamed.CryptoReading;
import unnamed.KeyInfo;
import unnamed.MailSyncManager;
import unnamed.ResultFactory;
import unnamed.StoredKey;
import unnamed.WkdLookup;

@RunWith(RobolectricTestRunner.class)
public class PgpTest {
    static final String ANN = "ann@example.test";
    static final String BOB = "bob@example.test";
    static final String CID = "cid@example.test";
    static final long WAIT = 60_000;

    @Before
    public void workManager() {
        AppStartup.run();
    }

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void keyCreatedOnTheKeysScreenIsListedWithItsFingerprintAndUsedByTheAccount() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            MainActivity activity = SendTest.start();
            openKeys(activity);
            String create = activity.getString(R.string.pgp_generate);
            String button = activity.getString(R.string.pgp_generate_button);
            open(activity, create, button);

            // The passphrase rules: too short, then typed differently twice.
            String passphrase = activity.getString(R.string.pgp_passphrase);
            String repeat = activity.getString(R.string.pgp_passphrase_repeat);
            Screen.type(activity, passphrase, "short");
            Screen.type(activity, repeat, "short");
            Screen.clickExact(activity, button);
            String tooShort = activity.getString(R.string.pgp_passphrase_short, 8);
            assertTrue(Screen.text(activity), Screen.text(activity).contains(tooShort));
            Screen.type(activity, passphrase, "correct horse battery");
            Screen.type(activity, repeat, "correct horse batterz");
            Screen.clickExact(activity, button);
            assertTrue(Screen.text(activity), Screen.text(activity).contains(activity.getString(R.string.pgp_passphrase_mismatch)));
            assertTrue("no key is made while the passphrase is refused", keys().isEmpty());

            Screen.type(activity, repeat, "correct horse battery");
            Screen.clickExact(activity, button);
            String created = activity.getString(R.string.pgp_generated);
            MessageActionsTest.waitUntil(() -> created.equals(ShadowToast.getTextOfLatestToast()), "the key is created");
            List<KeyInfo> keys = keys();
            assertEquals(1, keys.size());
            KeyInfo key = keys.get(0);
            assertTrue(key.isSecret);
            assertTrue(key.canSign);
            assertTrue(key.canEncrypt);
            assertTrue(key.emails().toString(), key.emails().contains(ANN));
            MessageActionsTest.waitUntil(() -> key.fingerprint.equals(account(account.id).pgpKeyFingerprint),
                    "the account uses the new key");

            // Back on the list, the key shows under "Your keys"; its page shows the fingerprint.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.pgp_your_keys), WAIT));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, ANN, WAIT));
            open(activity, ANN, activity.getString(R.string.pgp_fingerprint));
            assertTrue(Screen.text(activity), compact(Screen.text(activity)).contains(compact(key.fingerprint)));
        }
    }

    @Test
    public void aKeysPageSwitchesAnAccountToTheKey() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            CryptoSetup.importPgpKeys(CryptoFixtures.pgpKey("Ann <" + ANN + ">", "ann-pass".toCharArray()).getEncoded());
            MainActivity activity = SendTest.start();
            openKeys(activity);
            open(activity, ANN, activity.getString(R.string.pgp_used_by));
            // The account's row under "Used by" (its address, then its name).
            Screen.click(activity, "Test User");
            MessageActionsTest.waitUntil(() -> keys().get(0).fingerprint.equals(account(account.id).pgpKeyFingerprint),
                    "the account uses the key");
        }
    }

    @Test
    public void contactKeyImportedSavedDeletedAndImportedAgainKeepsItsFingerprint() throws Exception {
        PGPSecretKeyRing bob = CryptoFixtures.pgpKey("Bob <" + BOB + ">", "bob-pass".toCharArray());
        String fingerprint = CryptoFixtures.fingerprint(bob.getPublicKey());
        byte[] armored = CryptoFixtures.armoredPublicKey(bob);
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            MainActivity activity = SendTest.start();
            openKeys(activity);

            pickDocument(activity, activity.getString(R.string.pgp_import_key), armored, null);
            MessageActionsTest.waitForDialog(BOB);
            Screen.clickInDialog(activity.getString(R.string.pgp_import_key));
            MessageActionsTest.waitUntil(() -> keys().size() == 1, "the key is stored");
            KeyInfo key = keys().get(0);
            assertEquals(fingerprint, key.fingerprint.toUpperCase());
            assertFalse("a public key is a contact key", key.isSecret);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, BOB, WAIT));

            // Its page saves the armored public key into the document the picker gives.
            open(activity, BOB, activity.getString(R.string.pgp_fingerprint));
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            pickDocument(activity, activity.getString(R.string.save), null, saved);
            MessageActionsTest.waitUntil(() -> saved.size() > 0, "the key is written");
            String exported = new String(saved.toByteArray(), StandardCharsets.UTF_8);
            assertTrue(exported, exported.contains("BEGIN PGP PUBLIC KEY BLOCK"));
            assertEquals(fingerprint, CryptoFixtures.fingerprint(CryptoFixtures.readPublicKey(exported).getPublicKey()));

            // Deleted after the question, then imported back from the saved file.
            Screen.click(activity, activity.getString(R.string.delete));
            MessageActionsTest.waitForDialog(activity.getString(R.string.pgp_delete_title));
            Screen.clickInDialog(activity.getString(R.string.delete));
            MessageActionsTest.waitUntil(() -> keys().isEmpty(), "the key is deleted");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.pgp_no_contact_keys), WAIT));

            pickDocument(activity, activity.getString(R.string.pgp_import_key), saved.toByteArray(), null);
            MessageActionsTest.waitForDialog(BOB);
            Screen.clickInDialog(activity.getString(R.string.pgp_import_key));
            MessageActionsTest.waitUntil(() -> keys().size() == 1, "the saved key is stored again");
            assertEquals(fingerprint, keys().get(0).fingerprint.toUpperCase());
        }
    }

    @Test
    public void encryptedMessageAsksForThePassphraseRefusesAWrongOneThenShowsTheTextVerified() throws Exception {
        PGPSecretKeyRing ann = CryptoFixtures.pgpKey("Ann <" + ANN + ">", "ann-passphrase".toCharArray());
        PGPSecretKeyRing bob = CryptoFixtures.pgpKey("Bob <" + BOB + ">", "bob-pass".toCharArray());
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            CryptoSetup.importPgpKeys(ann.getEncoded());
            CryptoSetup.importPgpKeys(CryptoFixtures.binaryPublicKey(bob));
            CryptoSetup.usePgpKey(account.id, CryptoFixtures.fingerprint(ann.getPublicKey()));
            // The real subject travels only in the encrypted part.
            long uid = server.deliver(ANN, "INBOX", CryptoFixtures.pgpMimeEncrypted(BOB, ANN, "Encrypted message", "Meet at the old mill.",
                    bob, "bob-pass".toCharArray(), publicRing(ann), "Secret plans"));

            MainActivity activity = ReadMessageTest.openFromInbox("Encrypted message");
            MessageActionsTest.waitForDialog(activity.getString(R.string.pgp_unlock_title));
            Screen.typeInDialog(activity.getString(R.string.pgp_passphrase), "not-the-passphrase");
            Screen.clickInDialog(activity.getString(android.R.string.ok));
            MessageActionsTest.waitForDialog(activity.getString(R.string.smime_error_password));
            assertFalse(Screen.text(activity), Screen.text(activity).contains("Meet at the old mill."));

            Screen.typeInDialog(activity.getString(R.string.pgp_passphrase), "ann-passphrase");
            Screen.clickInDialog(activity.getString(android.R.string.ok));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Meet at the old mill.", WAIT));
            assertTrue(Screen.text(activity), Screen.text(activity).contains(CryptoReading.PGP_VALID));
            assertTrue(Screen.text(activity), Screen.text(activity).contains(CryptoReading.ENCRYPTED));
            assertTrue("the page's title is the protected subject", Screen.text(activity).contains("Secret plans"));

            // The list shows the decrypted subject from now on, and a reply quotes the decrypted text.
            MessageActionsTest.waitUntil(() -> "Secret plans".equals(app().cache().loadMessage(account.id, "INBOX", uid).subject),
                    "the cached subject is the decrypted one");
            Screen.click(activity, activity.getString(R.string.message_reply));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "> Meet at the old mill.", WAIT));
            assertTrue(Screen.text(activity), Screen.text(activity).contains("Re: Secret plans"));
        }
    }

    @Test
    public void signedMessageShowsVerifiedAndATamperedOneNotVerified() throws Exception {
        PGPSecretKeyRing bob = CryptoFixtures.pgpKey("Bob <" + BOB + ">", "bob-pass".toCharArray());
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            CryptoSetup.importPgpKeys(CryptoFixtures.binaryPublicKey(bob));
            server.deliver(ANN, "INBOX", CryptoFixtures.pgpMimeSigned(BOB, ANN, "Changed note", "Pay 10 euros", bob, "bob-pass".toCharArray(), true));

            MainActivity activity = ReadMessageTest.openFromInbox("Changed note");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, CryptoReading.PGP_BAD, WAIT));
            assertFalse(Screen.text(activity), Screen.text(activity).contains(CryptoReading.PGP_VALID));

            server.deliver(ANN, "INBOX", CryptoFixtures.pgpMimeSigned(BOB, ANN, "Honest note", "Pay 20 euros", bob, "bob-pass".toCharArray(), false));
            activity = ReadMessageTest.openFromInbox("Honest note");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, CryptoReading.PGP_VALID, WAIT));
            assertTrue(Screen.text(activity), Screen.text(activity).contains("Pay 20 euros"));
        }
    }

    @Test
    public void clearSignedTextWithTrailingBlanksVerifiesAndAKeyFileAfterItImports() throws Exception {
        PGPSecretKeyRing bob = CryptoFixtures.pgpKey("Bob <" + BOB + ">", "bob-pass".toCharArray());
        String signed = CryptoFixtures.clearSigned("Pay 30 euros  \nSee you", bob, "bob-pass".toCharArray());
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", BOB, "Clear note", signed);
            MainActivity activity = SendTest.start();
            openKeys(activity);
            byte[] file = (signed + "\n" + new String(CryptoFixtures.armoredPublicKey(bob), StandardCharsets.US_ASCII)).getBytes(StandardCharsets.US_ASCII);
            pickDocument(activity, activity.getString(R.string.pgp_import_key), file, null);
            MessageActionsTest.waitForDialog(BOB);
            Screen.clickInDialog(activity.getString(R.string.pgp_import_key));
            MessageActionsTest.waitUntil(() -> keys().size() == 1, "the key after the signed text is stored");

            activity = ReadMessageTest.openFromInbox("Clear note");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, CryptoReading.PGP_VALID, WAIT));
            assertTrue(Screen.text(activity), Screen.text(activity).contains("See you"));
        }
    }

    @Test
    public void messageSentSignedAndEncryptedArrivesAsPgpMimeTheContactCanReadAndVerify() throws Exception {
        PGPSecretKeyRing ann = CryptoFixtures.pgpKey("Ann <" + ANN + ">", "ann-passphrase".toCharArray());
        PGPSecretKeyRing bob = CryptoFixtures.pgpKey("Bob <" + BOB + ">", "bob-pass".toCharArray());
        PGPSecretKeyRing cid = CryptoFixtures.pgpKey("Cid <" + CID + ">", "cid-pass".toCharArray(), true);
        try (MailServer server = MailServer.start()) {
            Account account = SendTest.addAccountWithSent(server);
            CryptoSetup.importPgpKeys(ann.getEncoded());
            CryptoSetup.importPgpKeys(CryptoFixtures.binaryPublicKey(bob));
            CryptoSetup.importPgpKeys(CryptoFixtures.binaryPublicKey(cid));
            CryptoSetup.usePgpKey(account.id, CryptoFixtures.fingerprint(ann.getPublicKey()));
            MainActivity activity = SendTest.startCompose("mailto:" + BOB + "," + CID);
            Screen.type(activity, activity.getString(R.string.field_subject), "Quarterly numbers");
            Screen.type(activity, activity.getString(R.string.body_hint), "Revenue went up by four percent.");
            Screen.clickExact(activity, CryptoCompose.ENCRYPT);
            Screen.clickExact(activity, CryptoCompose.SIGN);
            Screen.click(activity, activity.getString(R.string.pgp_unlock_title));
            MessageActionsTest.waitForDialog(activity.getString(R.string.pgp_passphrase));
            Screen.typeInDialog(activity.getString(R.string.pgp_passphrase), "ann-passphrase");
            Screen.clickInDialog(activity.getString(android.R.string.ok));
            MessageActionsTest.waitUntil(() -> !Screen.text(activity).contains(activity.getString(R.string.pgp_unlock_title)), "the key is unlocked");
            Screen.click(activity, activity.getString(R.string.later_send_now));

            MessageActionsTest.waitUntil(() -> server.received().length >= 1, "SMTP received the message");
            MimeMessage received = server.received()[0];
            assertTrue(received.getContentType(), received.getContentType().toLowerCase().startsWith("multipart/encrypted"));
            assertTrue(received.getContentType(), received.getContentType().contains("application/pgp-encrypted"));
            MimeMultipart parts = (MimeMultipart) received.getContent();
            assertEquals(2, parts.getCount());
            byte[] armored = parts.getBodyPart(1).getInputStream().readAllBytes();
            assertTrue(new String(armored, StandardCharsets.US_ASCII).contains("BEGIN PGP MESSAGE"));
            assertFalse("the text does not travel in the clear", new String(armored, StandardCharsets.US_ASCII).contains("four percent"));
            kotlin.Pair<byte[], Boolean> read = CryptoFixtures.decryptAndVerify(armored, bob, "bob-pass".toCharArray(), publicRing(ann));
            assertTrue(new String(read.getFirst(), StandardCharsets.UTF_8), new String(read.getFirst(), StandardCharsets.UTF_8).contains("Revenue went up by four percent."));
            assertTrue("Ann's signature checks", read.getSecond());
            // Cid's encryption key is ECDH on NIST P-256.
            read = CryptoFixtures.decryptAndVerify(armored, cid, "cid-pass".toCharArray(), publicRing(ann));
            assertTrue(new String(read.getFirst(), StandardCharsets.UTF_8).contains("Revenue went up by four percent."));
        }
    }

    @Test
    public void keyPublishedInTheDomainsWebKeyDirectoryIsFoundAndImported() throws Exception {
        PGPSecretKeyRing bob = CryptoFixtures.pgpKey("Bob <" + BOB + ">", "bob-pass".toCharArray());
        SSLSocketFactory systemTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        try (MailServer server = MailServer.start();
             CryptoFixtures.WkdServer wkd = CryptoFixtures.wkdServer(BOB, CryptoFixtures.binaryPublicKey(bob))) {
            server.addAccount(ANN, "pw");
            // The first commit has no setting for where WKD looks (only AccountSettings.wkdLookup on/off):
            // the app's WKD client is pointed at the loopback server, whose certificate the "device" trusts.
            HttpsURLConnection.setDefaultSSLSocketFactory(wkd.getClientContext().getSocketFactory());
            int closedPort;
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            String refusing = "https://127.0.0.1:" + closedPort + "/.well-known/openpgpkey";
            app().registry.put(WkdLookup.class, new WkdLookup(domain -> java.util.Arrays.asList(wkd.getBase(), refusing)));
            MainActivity activity = SendTest.start();
            openKeys(activity);

            findByEmail(activity, BOB);
            MessageActionsTest.waitForDialog(BOB);
            Screen.clickInDialog(activity.getString(R.string.pgp_import_key));
            MessageActionsTest.waitUntil(() -> keys().size() == 1, "the key found by WKD is stored");
            assertEquals(CryptoFixtures.fingerprint(bob.getPublicKey()), keys().get(0).fingerprint.toUpperCase());
            assertTrue(Screen.text(activity), Screen.waitFor(activity, BOB, WAIT));

            // The directory answers "not found" for Cid; the other location failing doesn't make that a failure.
            findByEmail(activity, CID);
            MessageActionsTest.waitForDialog(activity.getString(R.string.pgp_wkd_none, CID));
            Screen.clickInDialog(activity.getString(android.R.string.ok));

            // With key lookup turned off in the settings the list no longer offers the search.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    app().settingsRepo.update(s -> s.copy(s.markRead, s.notificationsEnabled, s.idleEnabled, s.notifySnoozes,
                            s.notifyIntervalMinutes, s.notificationPreview, s.pushEnabled, s.defaultAccountId, s.remoteContent,
                            s.confirmDelete, s.keepMessages, s.suggestRecipients, s.swipeRight, s.swipeLeft,
                            s.unifiedInbox, s.pushEndpoint, s.syncInterval, s.conversations, false, s.prefetch,
                            s.showSenderImages, s.undoSendSeconds, s.encryptSubject, s.darkMessages), continuation));
            MessageActionsTest.waitUntil(() -> !Screen.text(activity).contains(activity.getString(R.string.pgp_wkd_find)),
                    "the key search hidden");
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(systemTls);
            Screen.settle(500);
        }
    }

    /** The keys screen's "Find a key by email" for the address, through both of its Look up steps. */
    private static void findByEmail(MainActivity activity, String email) throws InterruptedException {
        Screen.click(activity, activity.getString(R.string.pgp_wkd_find));
        MessageActionsTest.waitForDialog(activity.getString(R.string.pgp_wkd_look_up));
        Screen.typeInDialog(activity.getString(R.string.setup_email), email);
        Screen.clickInDialog(activity.getString(R.string.pgp_wkd_look_up));
        MessageActionsTest.waitForDialog("example.test");
        Screen.clickInDialog(activity.getString(R.string.pgp_wkd_look_up));
    }

    static PGPPublicKeyRing publicRing(PGPSecretKeyRing ring) {
        return CryptoFixtures.readPublicKey(new String(CryptoFixtures.armoredPublicKey(ring), StandardCharsets.US_ASCII));
    }

    /** The You tab's "OpenPGP keys" row. */
    static void openKeys(MainActivity activity) throws InterruptedException {
        openFromYou(activity, activity.getString(R.string.pgp_keys), activity.getString(R.string.pgp_your_keys));
    }

    /** A row of the You tab (the first start of a test JVM may take a while to show the tabs). */
    static void openFromYou(MainActivity activity, String row, String opened) throws InterruptedException {
        assertTrue(Screen.text(activity), Screen.waitFor(activity, "You", WAIT));
        Screen.clickExact(activity, "You");
        assertTrue(Screen.text(activity), Screen.waitFor(activity, row, WAIT));
        open(activity, row, opened);
    }

    /**
     * Taps the row until the screen it opens shows the text: the app's navigator only follows a
     * tap while the current screen is resumed, so a tap during a screen transition is dropped
     * (as on a device).
     */
    static void open(MainActivity activity, String row, String opened) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            if (Screen.text(activity).contains(opened)) {
                return;
            }
            if (Screen.text(activity).contains(row)) {
                Screen.click(activity, row);
            }
            Screen.waitFor(activity, opened, 3000);
        }
        assertTrue(Screen.text(activity), Screen.text(activity).contains(opened));
    }

    /**
     * Clicks the row that opens the system's document picker and answers it with a content Uri
     * whose content is in (an opened document) or whose output goes to out (a created document).
     */
    static void pickDocument(Activity activity, String row, byte[] in, ByteArrayOutputStream out) throws InterruptedException {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        while (shadow.getNextStartedActivityForResult() != null) {
            // Drops picker requests of earlier steps.
        }
        Screen.click(activity, row);
        ShadowActivity.IntentForResult request = null;
        long end = System.currentTimeMillis() + WAIT;
        while (request == null && System.currentTimeMillis() < end) {
            Screen.settle(100);
            request = shadow.getNextStartedActivityForResult();
        }
        assertNotNull("\"" + row + "\" opens the document picker", request);
        Uri uri = Uri.parse("content://com.raldevex.mailctrl.test/document/" + System.nanoTime());
        if (in != null) {
            Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(in));
        }
        if (out != null) {
            Shadows.shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Screen.settle(500);
    }

    static MailSyncManager app() {
        return ResultFactory.get(RuntimeEnvironment.getApplication());
    }

    /** What the app's key store holds. */
    static List<KeyInfo> keys() {
        List<KeyInfo> out = new ArrayList<>();
        for (Object stored : (List<?>) app().pgpKeyStore().keys.getValue()) {
            out.add(((StoredKey) stored).info);
        }
        return out;
    }

    static Account account(String id) {
        for (Object account : MailServer.accountStore().getAccounts()) {
            if (((Account) account).id.equals(id)) {
                return (Account) account;
            }
        }
        throw new AssertionError("no account " + id);
    }

    static String compact(String text) {
        return text.replaceAll("\\s", "").toUpperCase();
    }
}
