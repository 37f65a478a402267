/*
 * S/MIME certificates, from the You tab's "S/MIME certificates": a file over 1 MB is refused
 * and a file that is no PKCS#12 ends the own import at its password step; an own certificate picked as a PKCS#12 file is
 * refused with a wrong password and imported with the right one, becomes the
 * certificate of the account it names, shows its fingerprint on its page, is shared as a PEM file that
 * parses to the same certificate, and is deleted after the question; its page switches another
 * account to it; a contact certificate file whose certificate is cut off is refused, and one is
 * imported and listed with its details. Mail against GreenMail: a signed and enveloped message to
 * the account's certificate shows its text with the signature verified, and a part signed with a
 * detached signature after a text note shows its signature verified; a message written with
 * "Use S/MIME", "Encrypt" and "Sign" arrives enveloped for the contact's certificate and signed;
 * one encrypted to an address without a certificate is refused as a build failure.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.testing.AppStartup;
import com.raldevex.mailctrl.testing.CryptoFixtures;
import com.raldevex.mailctrl.testing.CryptoSetup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import jakarta.mail.Session;
import jakarta.mail.internet.ContentType;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import unnamed.CryptoCompose;
import unnamed.CryptoReading;
import unnamed.MailListServicesKt;
import unnamed.StoredCertificate;

/**
 * Each test builds S/MIME identities with CryptoFixtures and opens its own MailServer in
 * try-with-resources, so the server closes even when an assertion fails. The package-private
 * static helpers at the end serve the tests here.
 */
@RunWith(RobolectricTestRunner.class)
public class SmimeTest {
    static final String ANN = "ann@example.test";
    static final String BOB = "bob@example.test";
    /**
     * A timeout in milliseconds (60 s), used for screen waits and for the polling in sharedIntent.
     */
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
    public void ownCertificateNeedsItsPasswordIsListedSharedAsPemAndDeleted() throws Exception {
        CryptoFixtures.Identity ann = CryptoFixtures.smimeIdentity("Ann", ANN);
        // The PKCS#12 bytes are locked with "p12-secret". The test first types a wrong password,
        // then this one.
        byte[] p12 = CryptoFixtures.pkcs12(ann, "p12-secret".toCharArray());
        // The lower-case hex SHA-256 of the certificate. The stored fingerprint is compared with
        // it after colons are removed and case is lowered.
        String fingerprint = CryptoFixtures.sha256(ann.getCertificate());
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            MainActivity activity = SendTest.start();
            openCertificates(activity);

            // A file over 1 MB is refused before the password step.
            String unreadable = activity.getString(R.string.smime_file_unreadable);
            // 1048577 bytes is one byte over 1 MB (1048576). The empty dialog text afterwards
            // shows that no password dialog opened.
            PgpTest.pickDocument(activity, activity.getString(R.string.smime_import_own_title), new byte[1048577], null);
            MessageActionsTest.waitUntil(() -> unreadable.equals(ShadowToast.getTextOfLatestToast()), "the big file is refused");
            assertTrue(Screen.dialogText(), Screen.dialogText().isEmpty());
            // Clearing the toast makes the next wait for the same message depend on a new toast.
            ShadowToast.reset();

            // A file that is no PKCS#12 ends the import at the password step, saying so.
            PgpTest.pickDocument(activity, activity.getString(R.string.smime_import_own_title), "no certificate".getBytes(), null);
            MessageActionsTest.waitForDialog(activity.getString(R.string.smime_password_title));
            Screen.typeInDialog("", "any-password");
            Screen.clickInDialog(activity.getString(android.R.string.ok));
            MessageActionsTest.waitUntil(() -> unreadable.equals(ShadowToast.getTextOfLatestToast()), "the file is unreadable");
            MessageActionsTest.waitUntil(() -> Screen.dialogText().isEmpty(), "the password dialog is closed");

            PgpTest.pickDocument(activity, activity.getString(R.string.smime_import_own_title), p12, null);
            MessageActionsTest.waitForDialog(activity.getString(R.string.smime_password_title));
            Screen.typeInDialog("", "wrong-password");
            Screen.clickInDialog(activity.getString(android.R.string.ok));
            MessageActionsTest.waitForDialog(activity.getString(R.string.smime_error_password));
            // After a wrong password the store is still empty and the dialog stays open with its
            // error. The next typeInDialog therefore goes into the same dialog.
            assertTrue("nothing is stored with a wrong password", certificates().isEmpty());

            Screen.typeInDialog("", "p12-secret");
            Screen.clickInDialog(activity.getString(android.R.string.ok));
            // The right password leads to a confirmation under the import title, and the
            // certificate is stored only after Save.
            MessageActionsTest.waitForDialog(activity.getString(R.string.smime_import_own_title));
            Screen.clickInDialog(activity.getString(R.string.save));
            MessageActionsTest.waitUntil(() -> certificates().size() == 1, "the certificate is stored");
            StoredCertificate stored = certificates().get(0);
            assertTrue(stored.isOwn());
            assertEquals(fingerprint, stored.certificate.fingerprint.replace(":", "").toLowerCase());
            // The account's smimeCertificate field holds the fingerprint string. The account whose
            // address the certificate carries is switched to it with no further step.
            MessageActionsTest.waitUntil(() -> stored.certificate.fingerprint.equals(PgpTest.account(account.id).smimeCertificate),
                    "the account it names uses it");

            // Its page: the fingerprint, and "Share certificate" hands out PEM of the same certificate.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, ANN, WAIT));
            PgpTest.open(activity, ANN, activity.getString(R.string.smime_fingerprint));
            // Colons are stripped from the compacted screen text before it is searched for the
            // upper-case fingerprint.
            assertTrue(Screen.text(activity), PgpTest.compact(Screen.text(activity)).replace(":", "").contains(fingerprint.toUpperCase()));
            Screen.click(activity, activity.getString(R.string.smime_share_cert));
            Intent shared = sharedIntent();
            assertNotNull("the certificate is shared", shared);
            String pem = sharedFile(activity, shared);
            assertTrue(pem, pem.startsWith("-----BEGIN CERTIFICATE-----"));
            assertFalse("no private key leaves the app", pem.contains("PRIVATE KEY"));
            // Parsing the PEM with the platform X.509 factory and comparing the result to the
            // original proves the shared file encodes that same certificate.
            X509Certificate parsed = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes("US-ASCII")));
            assertEquals(ann.getCertificate(), parsed);

            Screen.click(activity, activity.getString(R.string.smime_delete));
            MessageActionsTest.waitForDialog(activity.getString(R.string.smime_delete_title));
            Screen.clickInDialog(activity.getString(R.string.delete));
            MessageActionsTest.waitUntil(() -> certificates().isEmpty(), "the certificate is deleted");
            // Deleting the certificate also clears the field on the account that used it.
            MessageActionsTest.waitUntil(() -> PgpTest.account(account.id).smimeCertificate == null, "the account no longer uses it");
        }
    }

    @Test
    public void ownCertificatesPageSwitchesAnotherAccountToIt() throws Exception {
        CryptoFixtures.Identity ann = CryptoFixtures.smimeIdentity("Ann", ANN);
        try (MailServer server = MailServer.start()) {
            Account annAccount = server.addAccount(ANN, "pw");
            Account bobAccount = server.addAccount(BOB, "pw");
            // The certificate is first bound to ANN's account, and the returned fingerprint is
            // what BOB's account must hold after the click.
            String fingerprint = CryptoSetup.importOwnCertificate(annAccount.id, CryptoFixtures.pkcs12(ann, "p12".toCharArray()), "p12".toCharArray());
            MainActivity activity = SendTest.start();
            openCertificates(activity);
            // Opens the certificate from ANN's row and waits for its "used by" section. Clicking
            // BOB's address there switches that account.
            PgpTest.open(activity, ANN, activity.getString(R.string.pgp_used_by));
            Screen.click(activity, BOB);
            MessageActionsTest.waitUntil(() -> fingerprint.equals(PgpTest.account(bobAccount.id).smimeCertificate),
                    "the other account uses it");
        }
    }

    @Test
    public void contactCertificateFileIsImportedAndListedWithItsDetails() throws Exception {
        CryptoFixtures.Identity bob = CryptoFixtures.smimeIdentity("Bob", BOB);
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            MainActivity activity = SendTest.start();
            openCertificates(activity);

            // A PEM file whose certificate is cut off is refused, not offered as an empty import.
            String unreadable = activity.getString(R.string.smime_file_unreadable);
            // A PEM header followed by only the start of its base64 body. It must end with the
            // unreadable toast and no dialog.
            PgpTest.pickDocument(activity, activity.getString(R.string.smime_import_contact_title),
                    "-----BEGIN CERTIFICATE-----\nMIIB".getBytes(StandardCharsets.US_ASCII), null);
            MessageActionsTest.waitUntil(() -> unreadable.equals(ShadowToast.getTextOfLatestToast()), "the cut-off file is refused");
            assertTrue(Screen.dialogText(), Screen.dialogText().isEmpty());

            // getEncoded gives raw DER bytes, so this import checks a non-PEM certificate file.
            PgpTest.pickDocument(activity, activity.getString(R.string.smime_import_contact_title), bob.getCertificate().getEncoded(), null);
            MessageActionsTest.waitForDialog(BOB);
            Screen.clickInDialog(activity.getString(R.string.save));
            MessageActionsTest.waitUntil(() -> certificates().size() == 1, "the certificate is stored");
            StoredCertificate stored = certificates().get(0);
            assertFalse(stored.isOwn());
            assertTrue(stored.certificate.emails.toString(), stored.certificate.emails.contains(BOB));
            assertTrue(stored.certificate.canEncrypt);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, BOB, WAIT));
            PgpTest.open(activity, BOB, activity.getString(R.string.smime_fingerprint));
            assertTrue(Screen.text(activity), Screen.text(activity).contains(activity.getString(R.string.smime_contact_cert)));
            assertTrue(Screen.text(activity), Screen.text(activity).contains("Bob"));
        }
    }

    @Test
    public void signedAndEncryptedMessageIsDecryptedAndVerifiedOnRead() throws Exception {
        CryptoFixtures.Identity ann = CryptoFixtures.smimeIdentity("Ann", ANN);
        CryptoFixtures.Identity bob = CryptoFixtures.smimeIdentity("Bob", BOB);
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount(ANN, "pw");
            CryptoSetup.importOwnCertificate(account.id, CryptoFixtures.pkcs12(ann, "pw12".toCharArray()), "pw12".toCharArray());
            CryptoSetup.importContactCertificates(bob.getCertificate().getEncoded());
            // The message is signed with BOB's identity and enveloped for ANN's certificate.
            // Reading it needs the own key imported above, and verifying it needs BOB's contact
            // certificate.
            server.deliver(ANN, "INBOX", CryptoFixtures.smimeSignedEnveloped(BOB, ANN, "Contract draft", "Clause 4 is fine.", bob, ann.getCertificate()));

            MainActivity activity = ReadMessageTest.openFromInbox("Contract draft");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Clause 4 is fine.", WAIT));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, CryptoReading.SMIME_GOOD, WAIT));
        }
    }

    @Test
    public void signedPartAfterANoteIsVerifiedOnRead() throws Exception {
        CryptoFixtures.Identity bob = CryptoFixtures.smimeIdentity("Bob", BOB);
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            CryptoSetup.importContactCertificates(bob.getCertificate().getEncoded());
            // Only BOB's contact certificate is imported, since nothing here is encrypted and only
            // the signature must check.
            server.deliver(ANN, "INBOX", CryptoFixtures.smimeSignedAfterNote(BOB, ANN, "Signed minutes", "Sent through the list.", "Minutes approved.", bob));

            MainActivity activity = ReadMessageTest.openFromInbox("Signed minutes");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, CryptoReading.SMIME_GOOD, WAIT));
        }
    }

    @Test
    public void messageSentSignedAndEncryptedArrivesAsSmimeTheContactCanOpenAndVerify() throws Exception {
        CryptoFixtures.Identity ann = CryptoFixtures.smimeIdentity("Ann", ANN);
        CryptoFixtures.Identity bob = CryptoFixtures.smimeIdentity("Bob", BOB);
        try (MailServer server = MailServer.start()) {
            Account account = SendTest.addAccountWithSent(server);
            CryptoSetup.importOwnCertificate(account.id, CryptoFixtures.pkcs12(ann, "pw12".toCharArray()), "pw12".toCharArray());
            CryptoSetup.importContactCertificates(bob.getCertificate().getEncoded());
            MainActivity activity = SendTest.startCompose("mailto:" + BOB);
            Screen.type(activity, activity.getString(R.string.field_subject), "Signed offer");
            Screen.type(activity, activity.getString(R.string.body_hint), "The offer stands until Friday.");
            // The three compose toggles are clicked by their exact labels: S/MIME on, then
            // encrypt, then sign.
            Screen.clickExact(activity, CryptoCompose.USE_SMIME);
            Screen.clickExact(activity, CryptoCompose.ENCRYPT);
            Screen.clickExact(activity, CryptoCompose.SIGN);
            Screen.click(activity, activity.getString(R.string.later_send_now));

            MessageActionsTest.waitUntil(() -> server.received().length >= 1, "SMTP received the message");
            MimeMessage received = server.received()[0];
            String type = received.getContentType().toLowerCase();
            // Accepts both the standard and the "x-" media type for PKCS#7.
            assertTrue(type, type.startsWith("application/pkcs7-mime") || type.startsWith("application/x-pkcs7-mime"));
            assertTrue(type, type.contains("enveloped-data"));
            byte[] enveloped = received.getInputStream().readAllBytes();
            // Opening the envelope with BOB's private key proves the message was encrypted for the
            // contact's certificate.
            byte[] inner = CryptoFixtures.openEnveloped(enveloped, bob);
            MimeMessage part = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(inner));
            String innerType = part.getContentType().toLowerCase();
            String text;
            boolean verified;
            // The inner entity is either clear-signed multipart/signed or opaque signed data. Both
            // branches end with the text and whether the signature checks.
            if (innerType.startsWith("multipart/signed")) {
                // ISO-8859-1 maps each byte to one char and back, so the signed bytes, CRLFs
                // included, come back exactly as the detached signature needs them.
                String raw = new String(inner, StandardCharsets.ISO_8859_1);
                String boundary = "--" + new ContentType(part.getContentType()).getParameter("boundary");
                // The signed content starts on the line after the first boundary: find the
                // boundary, then the CRLF ending its line, then step 2 past it. With raw
                // "--b\r\nX\r\n--b--" and boundary "--b", the CRLF is at 3, so start is 5.
                int start = raw.indexOf("\r\n", raw.indexOf(boundary)) + 2;
                // Content ends before the CRLF that precedes the next boundary. In the example end
                // is 6, so the content is "X".
                int end = raw.indexOf("\r\n" + boundary, start);
                byte[] content = raw.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
                // Body part 1 of the multipart/signed is the detached signature.
                byte[] signature = ((MimeMultipart) part.getContent()).getBodyPart(1).getInputStream().readAllBytes();
                verified = CryptoFixtures.verifySigned(signature, content).getSecond();
                text = new String(content, StandardCharsets.UTF_8);
            } else {
                // A null content argument means the signed data carries its own content, which
                // comes back as the pair's first value.
                kotlin.Pair<byte[], Boolean> signed = CryptoFixtures.verifySigned(part.getInputStream().readAllBytes(), null);
                verified = signed.getSecond();
                text = new String(signed.getFirst(), StandardCharsets.UTF_8);
            }
            assertTrue(innerType + "\n" + text, text.contains("The offer stands until Friday."));
            assertTrue("Ann's signature checks", verified);
        }
    }

    @Test
    public void encryptingToAnAddressWithoutACertificateIsRefusedAsABuildFailure() throws Exception {
        CryptoFixtures.Identity ann = CryptoFixtures.smimeIdentity("Ann", ANN);
        try (MailServer server = MailServer.start()) {
            Account account = SendTest.addAccountWithSent(server);
            CryptoSetup.importOwnCertificate(account.id, CryptoFixtures.pkcs12(ann, "pw12".toCharArray()), "pw12".toCharArray());
            // No certificate is imported for this address, and only "Use S/MIME" and "Encrypt" are
            // switched on.
            MainActivity activity = SendTest.startCompose("mailto:lars.nocert@example.test");
            Screen.clickExact(activity, CryptoCompose.USE_SMIME);
            Screen.clickExact(activity, CryptoCompose.ENCRYPT);
            Screen.click(activity, activity.getString(R.string.later_send_now));
            String failed = activity.getString(R.string.error_build);
            MessageActionsTest.waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), "the toast says " + failed);
            // The server received nothing, so the failure stopped the message before it was sent.
            assertEquals(0, server.received().length);
        }
    }

    static void openCertificates(MainActivity activity) throws InterruptedException {
        PgpTest.openFromYou(activity, activity.getString(R.string.smime_certs), activity.getString(R.string.smime_your_certs));
    }

    /** The certificates in the app's store. */
    static List<StoredCertificate> certificates() {
        // Copies the current value of the certificates flow into a new list, a snapshot that later
        // emissions do not change.
        return new ArrayList<>(MailListServicesKt.certificates(PgpTest.app()).getCertificates().getValue());
    }

    /**
     * The text of the file the share intent hands out (EXTRA_STREAM, a content Uri of the app's
     * FileProvider). Where the test's content resolver has no provider for it, the file the
     * provider's "attachments" root maps to in the cache directory is read.
     */
    static String sharedFile(MainActivity activity, Intent shared) throws java.io.IOException {
        android.net.Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull("a file is shared", uri);
        // The Uri must carry the app's own authority, the package name plus ".files".
        assertEquals(activity.getPackageName() + ".files", uri.getAuthority());
        byte[] bytes;
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        } catch (RuntimeException | java.io.IOException noProvider) {
            // The path from the Uri is appended to the cache directory as it stands, so a path
            // /x/c.pem is read from cacheDir/x/c.pem.
            bytes = java.nio.file.Files.readAllBytes(new java.io.File(activity.getCacheDir(), uri.getPath()).toPath());
        }
        // US-ASCII fits because PEM text is ASCII.
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /** The intent the app shared last (the share sheet's ACTION_SEND inside its chooser). */
    static Intent sharedIntent() throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            Intent started;
            // Drains the queue of started activities each round. A chooser wraps the share intent
            // in EXTRA_INTENT, so that is checked first, then a bare ACTION_SEND; any other intent
            // is dropped.
            while ((started = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                if (inner != null && Intent.ACTION_SEND.equals(inner.getAction())) {
                    return inner;
                }
                if (Intent.ACTION_SEND.equals(started.getAction())) {
                    return started;
                }
            }
            Screen.settle(200);
            Thread.sleep(50);
        }
        // Returns null when no share was started within WAIT milliseconds; callers assert that it
        // is not null.
        return null;
    }
}
