/*
 * A GreenMail IMAP + SMTP server for the tests, plain (no TLS; startSecure: IMAPS + SMTPS with
 * GreenMail's self-signed certificate), bound to 127.0.0.1 on ports the system picks. It creates
 * users, puts messages into their folders, reads back what a folder holds and what SMTP received,
 * and adds an account for a user to the running app through the app's own AccountStore
 * (setSecret stores the account with its password sealed). Start it with MailServer.start() in a
 * test and stop() it at the end (or use try-with-resources).
 */
package com.raldevex.mailctrl.testing;

import com.icegreen.greenmail.imap.ImapHostManager;
import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.raldevex.mailctrl.MailCtrlApp;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;
import com.raldevex.mailctrl.mail.ServerConfig;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;

import unnamed.Security;

public final class MailServer implements AutoCloseable {
    /** The address the servers listen on and the accounts point at. */
    public static final String HOST = "127.0.0.1";

    /** The running GreenMail, for what the helpers below do not cover. */
    public final GreenMail greenMail;
    /** Whether the servers speak TLS from the first byte (IMAPS/SMTPS, GreenMail's own certificate). */
    public final boolean secure;

    private MailServer(GreenMail greenMail, boolean secure) {
        this.greenMail = greenMail;
        this.secure = secure;
    }

    /**
     * Starts IMAP and SMTP on loopback with dynamic ports, and puts the Android Keystore stand-in
     * in place so the app can seal the account password.
     */
    public static MailServer start() {
        return start(false);
    }

    /**
     * Like start, but IMAPS and SMTPS: TLS with GreenMail's self-signed certificate, which the
     * app does not trust until the user does (the certificate trust dialog).
     */
    public static MailServer startSecure() {
        return start(true);
    }

    private static MailServer start(boolean secure) {
        AndroidKeyStoreStandIn.install();
        useOwnMailHandlers();
        ServerSetup[] setups = {
                new ServerSetup(0, HOST, secure ? ServerSetup.PROTOCOL_SMTPS : ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, HOST, secure ? ServerSetup.PROTOCOL_IMAPS : ServerSetup.PROTOCOL_IMAP).dynamicPort(),
        };
        GreenMail greenMail = new GreenMail(setups);
        greenMail.start();
        return new MailServer(greenMail, secure);
    }

    /**
     * The test class path holds two mail stacks, each with a META-INF/mailcap naming its own
     * content handlers (android-mail's com.sun.mail.handlers for javax, angus's for jakarta), and
     * each activation framework reads both files. Programmatic entries come first, so each side
     * is pointed at its own handlers.
     */
    private static synchronized void useOwnMailHandlers() {
        String[] types = {"text/plain", "text/html", "text/xml", "multipart/*", "message/rfc822"};
        String[] handlers = {"text_plain", "text_html", "text_xml", "multipart_mixed", "message_rfc822"};
        jakarta.activation.MailcapCommandMap jakartaMap = new jakarta.activation.MailcapCommandMap();
        javax.activation.MailcapCommandMap javaxMap = new javax.activation.MailcapCommandMap();
        for (int i = 0; i < types.length; i++) {
            jakartaMap.addMailcap(types[i] + ";; x-java-content-handler=org.eclipse.angus.mail.handlers." + handlers[i]);
            javaxMap.addMailcap(types[i] + ";; x-java-content-handler=com.sun.mail.handlers." + handlers[i]);
        }
        jakarta.activation.CommandMap.setDefaultCommandMap(jakartaMap);
        javax.activation.CommandMap.setDefaultCommandMap(javaxMap);
    }

    public int imapPort() {
        return secure ? greenMail.getImaps().getPort() : greenMail.getImap().getPort();
    }

    public int smtpPort() {
        return secure ? greenMail.getSmtps().getPort() : greenMail.getSmtp().getPort();
    }

    /** How the account settings secure the connection: SSL for startSecure, else none. */
    public Security security() {
        return secure ? Security.SSL : Security.NONE;
    }

    /** Creates (or resets the password of) a user whose login is the address. */
    public GreenMailUser user(String email, String password) {
        return greenMail.setUser(email, email, password);
    }

    private GreenMailUser existingUser(String email) {
        GreenMailUser user = greenMail.getUserManager().getUserByEmail(email);
        if (user == null) {
            throw new IllegalArgumentException("no user " + email + "; call user(email, password) first");
        }
        return user;
    }

    /** The user's folder, created when missing ("INBOX" is the inbox). */
    public MailFolder folder(String email, String folder) {
        GreenMailUser user = existingUser(email);
        ImapHostManager imap = greenMail.getManagers().getImapHostManager();
        try {
            if ("INBOX".equalsIgnoreCase(folder)) {
                return imap.getInbox(user);
            }
            MailFolder found = imap.getFolder(user, folder);
            return found != null ? found : imap.createMailbox(user, folder);
        } catch (Exception e) {
            throw new IllegalStateException("folder " + folder + " of " + email, e);
        }
    }

    /** A plain text message from `from` to `to`, sent now. */
    public static MimeMessage message(String from, String to, String subject, String body) {
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
            message.setFrom(new InternetAddress(from));
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
            message.setSubject(subject, "UTF-8");
            message.setText(body, "UTF-8");
            message.setSentDate(new Date());
            message.saveChanges();
            return message;
        } catch (MessagingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a plain text message into the user's folder; returns its IMAP UID. */
    public long deliver(String email, String folder, String from, String subject, String body) {
        return deliver(email, folder, message(from, email, subject, body));
    }

    /** Puts the message into the user's folder, unread; returns its IMAP UID. */
    public long deliver(String email, String folder, MimeMessage message) {
        return folder(email, folder).appendMessage(message, new Flags(), new Date());
    }

    /** The messages the user's folder holds now (deleted-flagged ones left out). */
    public List<MimeMessage> messages(String email, String folder) {
        List<MimeMessage> out = new ArrayList<>();
        for (com.icegreen.greenmail.store.StoredMessage stored : folder(email, folder).getNonDeletedMessages()) {
            out.add(stored.getMimeMessage());
        }
        return out;
    }

    /** The names of the user's folders on the server. */
    public List<String> folderNames(String email) {
        List<String> out = new ArrayList<>();
        GreenMailUser user = existingUser(email);
        ImapHostManager imap = greenMail.getManagers().getImapHostManager();
        // GreenMail's full names start with the user namespace: "#mail.<user>.INBOX".
        String prefix = "#mail" + imap.getHierarchyDelimiter() + user.getQualifiedMailboxName() + imap.getHierarchyDelimiter();
        try {
            for (MailFolder folder : imap.listMailboxes(user, "*")) {
                String name = folder.getFullName();
                out.add(name.startsWith(prefix) ? name.substring(prefix.length()) : name);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** What the SMTP server received so far. */
    public MimeMessage[] received() {
        return greenMail.getReceivedMessages();
    }

    /** The IMAP server as an account setting: this machine, the dynamic port, security(). */
    public ServerConfig imapConfig(String email) {
        return new ServerConfig(HOST, imapPort(), security(), email);
    }

    /** The SMTP server as an account setting: this machine, the dynamic port, security(). */
    public ServerConfig smtpConfig(String email) {
        return new ServerConfig(HOST, smtpPort(), security(), email);
    }

    /** The running app's account store (MailCtrlApp's container). */
    public static AccountStore accountStore() {
        MailCtrlApp app = (MailCtrlApp) RuntimeEnvironment.getApplication();
        return app.container.accountStore;
    }

    /**
     * Creates the user on the server and adds an account for it to the running app through
     * AccountStore.setSecret (the same store call the setup screen's save makes); returns the
     * account as stored.
     */
    public Account addAccount(String email, String password) {
        return addAccount(email, password, imapConfig(email));
    }

    /**
     * The same with another IMAP setting, for example a port on this machine that stands between
     * the app and the server.
     */
    public Account addAccount(String email, String password, ServerConfig imap) {
        user(email, password);
        Account account = new Account(email, "Test User", "", imap, smtpConfig(email), true, "", false,
                -1, true, Collections.emptyList(), 0);
        AccountStore store = accountStore();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> store.setSecret(account, password, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return store.findAccount(account.id);
    }

    /**
     * The same with both server settings given, for example "localhost" instead of the loopback
     * address (a settings backup restores only accounts whose hosts are names, not IP addresses).
     */
    public Account addAccount(String email, String password, ServerConfig imap, ServerConfig smtp) {
        user(email, password);
        Account account = new Account(email, "Test User", "", imap, smtp, true, "", false,
                -1, true, Collections.emptyList(), 0);
        AccountStore store = accountStore();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> store.setSecret(account, password, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return store.findAccount(account.id);
    }

    public void stop() {
        greenMail.stop();
    }

    @Override
    public void close() {
        stop();
    }
}
