/*
 * Reading: a message synced from the server opens from the inbox and shows its envelope, its
 * HTML body in the reader's WebView and its attachment, which saves to a picked file without the
 * app lock closing the app over the picker, and whose Save with the lock off leaves no pass for a
 * later lock's trip; a three-message thread opens as one conversation; an
 * HTML body's remote image stays blocked until the user allows it; a sender whose pictures are
 * always shown is listed on the settings screen until removed there.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import jakarta.activation.DataHandler;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import unnamed.Mailbox;
import unnamed.MessageReadingKt;
import unnamed.ResultFactory;
import unnamed.WebClient;
import unnamed.qg;

@RunWith(RobolectricTestRunner.class)
public class ReadMessageTest {
    /**
     * Account used by every test here, and the To address of every message that message() builds.
     */
    static final String ANN = "ann@example.test";
    /**
     * Upper bound in milliseconds for each wait on syncing or on the screen; 60 seconds.
     */
    static final long SYNC_WAIT = 60_000;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void multipartMessageOpensFromInboxWithBodyAndAttachment() throws Exception {
        // try-with-resources stops the server at the end of each test, including when an assertion
        // fails.
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", report());

            MainActivity activity = openFromInbox("Quarterly report");
            // The attachment's file name only appears once the message has been fetched, so later
            // checks run on the loaded message.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "report-q3.pdf", SYNC_WAIT));
            String shown = Screen.text(activity);
            assertTrue(shown, shown.contains("Quarterly report"));
            assertTrue(shown, shown.contains("bob@example.test"));
            WebView webView = webView(activity);
            assertNotNull("the HTML body shows in a WebView", webView);
            // The shadow records the last loadDataWithBaseURL call; finding the bold markup shows
            // the HTML alternative was rendered, not the plain-text one.
            ShadowWebView.LoadDataWithBaseURL loaded = Shadows.shadowOf(webView).getLastLoadDataWithBaseURL();
            assertNotNull(loaded);
            assertTrue(loaded.data, loaded.data.contains("<b>numbers</b> are in the attachment."));

            // Open hands the attachment to a viewer through the app's file provider.
            Screen.clickExact(activity, activity.getString(R.string.open));
            // Polls every 200 ms, up to SYNC_WAIT, for the activity started by Open.
            android.content.Intent viewer = null;
            for (long end = System.currentTimeMillis() + SYNC_WAIT; viewer == null && System.currentTimeMillis() < end; ) {
                Screen.settle(200);
                viewer = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("a viewer is started", viewer);
            assertEquals(android.content.Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("application/pdf", viewer.getType());
            // The content URI's authority is the package name plus ".files", the app's file
            // provider.
            assertEquals(activity.getPackageName() + ".files", viewer.getData().getAuthority());
        }
    }

    /** A text and HTML message with a six-byte report-q3.pdf attached. */
    private static MimeMessage report() throws Exception {
        // Builds multipart/mixed with two parts: a multipart/alternative holding plain text and
        // HTML, then the attachment.
        MimeMessage message = message("bob@example.test", "Quarterly report");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("The numbers are in the attachment.", "utf-8");
        MimeBodyPart html = new MimeBodyPart();
        html.setContent("<p>The <b>numbers</b> are in the attachment.</p>", "text/html; charset=utf-8");
        MimeMultipart alternative = new MimeMultipart("alternative", text, html);
        MimeBodyPart body = new MimeBodyPart();
        body.setContent(alternative);
        MimeBodyPart attachment = new MimeBodyPart();
        // Six bytes of content; saveThroughThePicker waits for exactly this many to be written.
        attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(new byte[]{37, 80, 68, 70, 45, 49}, "application/pdf")));
        attachment.setFileName("report-q3.pdf");
        attachment.setDisposition(MimeBodyPart.ATTACHMENT);
        message.setContent(new MimeMultipart(body, attachment));
        // saveChanges updates the headers, including Content-Type, from the parts set above before
        // the message is delivered.
        message.saveChanges();
        return message;
    }

    /** With the app lock on, the document picker a Save opens takes the foreground without locking the app. */
    @Test
    public void savingAnAttachmentWithTheAppLockOnDoesNotLockOverThePicker() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", report());
            // runBlocking waits for the suspending setEnabled call, so the lock is on before the
            // app is opened.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> ResultFactory.get(RuntimeEnvironment.getApplication()).setEnabled("2468", c));
            // The test drives ProcessLifecycleOwner's lifecycle as a LifecycleRegistry by hand;
            // STARTED puts the app in the foreground, so a later drop to CREATED counts as leaving
            // it.
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.setCurrentState(Lifecycle.State.STARTED);
            try {
                saveThroughThePicker(openFromInbox("Quarterly report"), process);
                // A TRUE value fails the test; anything else, including null, passes.
                assertFalse("the app locked over the picker", Boolean.TRUE.equals(qg.a.getValue()));
            } finally {
                // Runs even when an assertion fails, because the lock state would otherwise carry
                // into later tests in the same process.
                unlockAndStop(process);
            }
        }
    }

    /** A Save with the app lock off spends its pass on its own trip: a lock set after it locks the next trip. */
    @Test
    public void savingWithTheAppLockOffLeavesNoPassForALaterTrip() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", report());
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.setCurrentState(Lifecycle.State.STARTED);
            try {
                // Saving first, with the lock still off, uses up the pass before the lock exists.
                saveThroughThePicker(openFromInbox("Quarterly report"), process);
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> ResultFactory.get(RuntimeEnvironment.getApplication()).setEnabled("2468", c));
                // Dropping to CREATED is a trip out of the app with no save behind it, so the lock
                // set above is expected to engage.
                process.setCurrentState(Lifecycle.State.CREATED);
                assertTrue("the app locks when it leaves the foreground", Boolean.TRUE.equals(qg.a.getValue()));
            } finally {
                unlockAndStop(process);
            }
        }
    }

    /** Saves the shown attachment: Save, the picker's trip out of the app and back, the picked file. */
    static void saveThroughThePicker(MainActivity activity, LifecycleRegistry process) throws InterruptedException {
        // Waits for the attachment's file name, so the Save button belongs to the loaded
        // attachment.
        assertTrue(Screen.text(activity), Screen.waitFor(activity, "report-q3.pdf", SYNC_WAIT));
        Screen.clickExact(activity, activity.getString(R.string.save));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult picker = null;
        // Polls every 200 ms, up to SYNC_WAIT, for the activity Save starts for a result.
        for (long end = System.currentTimeMillis() + SYNC_WAIT; picker == null && System.currentTimeMillis() < end; ) {
            Screen.settle(200);
            picker = shadow.getNextStartedActivityForResult();
        }
        assertNotNull("the document picker opens", picker);
        // The picker takes the foreground, then the app comes back with the chosen file.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        Screen.settle(500);
        Uri uri = Uri.parse("content://picked/report-q3.pdf");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the app makes to this content URI land in out, so the copied bytes can be
        // counted.
        Shadows.shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        // Delivers the picker's result: RESULT_OK with the chosen URI as the data.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Six bytes is the full size of the attachment built in report().
        MessageActionsTest.waitUntil(() -> out.size() == 6, "the attachment is copied to the picked file");
    }

    /**
     * The lock state is process-wide: the lock goes off (the process lifecycle, shared by the next
     * test, keeps this app's observer), the app leaves the foreground, and the next test's app
     * starts unlocked (handed on to Compose before the looper ends, as AppLockTest does).
     */
    static void unlockAndStop(LifecycleRegistry process) {
        // Removing pin_wrapped_key from the lock's preferences turns the lock off for the next
        // test.
        ResultFactory.get(RuntimeEnvironment.getApplication()).appLock.prefs.edit().remove("pin_wrapped_key").commit();
        process.setCurrentState(Lifecycle.State.CREATED);
        qg.a.setValue(Boolean.FALSE);
        // Lets the main looper run, so the reset reaches Compose before the test ends.
        Screen.settle(200);
    }

    @Test
    public void threeMessageThreadOpensAsOneConversation() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            MimeMessage first = message("bob@example.test", "Plans for Friday");
            first.setText("Lunch on Friday?");
            first.saveChanges();
            // Message-ID is set after saveChanges because JavaMail's saveChanges assigns its own
            // Message-ID, which would replace one set earlier.
            first.setHeader("Message-ID", "<plans-1@example.test>");
            server.deliver(ANN, "INBOX", first);
            MimeMessage second = message("carol@example.test", "Re: Plans for Friday");
            second.setText("Count me in.");
            second.saveChanges();
            second.setHeader("Message-ID", "<plans-2@example.test>");
            // In-Reply-To and References link this message to the first; the third lists both
            // earlier IDs.
            second.setHeader("In-Reply-To", "<plans-1@example.test>");
            second.setHeader("References", "<plans-1@example.test>");
            server.deliver(ANN, "INBOX", second);
            // Its subject also mentions Friday but it has no References, so it must stay out of
            // the conversation.
            MimeMessage other = message("eve@example.test", "Budget for Friday");
            other.setText("Unrelated.");
            other.saveChanges();
            other.setHeader("Message-ID", "<budget@example.test>");
            server.deliver(ANN, "INBOX", other);
            MimeMessage third = message("dave@example.test", "Re: Plans for Friday");
            third.setText("Noon works.");
            third.saveChanges();
            third.setHeader("Message-ID", "<plans-3@example.test>");
            third.setHeader("In-Reply-To", "<plans-2@example.test>");
            third.setHeader("References", "<plans-1@example.test> <plans-2@example.test>");
            server.deliver(ANN, "INBOX", third);

            // Two rows share the "Re: Plans for Friday" subject, so the row is picked by sender,
            // and the body text confirms the opened message.
            MainActivity activity = openFromInbox("Noon works", "dave@example.test");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Noon works", SYNC_WAIT));
            Screen.click(activity, activity.getString(R.string.conversation));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "carol@example.test", SYNC_WAIT));
            String text = Screen.text(activity);
            assertTrue(text, text.contains("bob@example.test"));
            assertTrue(text, text.contains("carol@example.test"));
            assertTrue(text, text.contains("dave@example.test"));
            assertFalse(text, text.contains("eve@example.test"));
        }
    }

    @Test
    public void remoteImageIsBlockedUntilAllowed() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            // The image is never fetched; the test calls the client's intercept method directly
            // with this address.
            String image = "http://127.0.0.1:9/pixel.png";
            MimeMessage message = message("news@example.test", "Weekly news");
            message.setContent("<p>This week's news.</p><img src=\"" + image + "\" alt=\"pixel\">", "text/html; charset=utf-8");
            message.saveChanges();
            server.deliver(ANN, "INBOX", message);

            MainActivity activity = openFromInbox("Weekly news");
            // The string resource is looked up by name at run time instead of through an R field.
            String blocked = activity.getString(activity.getResources().getIdentifier("message_pictures_blocked", "string", activity.getPackageName()));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, blocked, SYNC_WAIT));
            WebView webView = webView(activity);
            assertNotNull(webView);
            assertTrue(webView.getSettings().getBlockNetworkImage());
            assertTrue(webView.getSettings().getBlockNetworkLoads());
            WebClient client = (WebClient) Shadows.shadowOf(webView).getWebViewClient();
            // While blocked, intercept returns an empty response instead of null, so the WebView
            // receives nothing rather than loading the image itself.
            WebResourceResponse answer = client.intercept(Uri.parse(image));
            assertNotNull("a remote load is answered in place, with nothing", answer);
            assertEquals(0, answer.getData().available());
            assertEquals(Boolean.TRUE, client.remoteBlocked.getValue());

            // After Show pictures, network images are unblocked, intercept returns null, and the
            // blocked notice leaves the screen.
            Screen.click(activity, activity.getString(activity.getResources().getIdentifier("message_show_pictures", "string", activity.getPackageName())));
            assertFalse(webView.getSettings().getBlockNetworkImage());
            assertNull("allowed, the WebView loads it itself", client.intercept(Uri.parse(image)));
            assertFalse(Screen.text(activity), Screen.text(activity).contains(blocked));
        }
    }

    @Test
    public void senderAlwaysAllowedIsListedInSettingsUntilRemoved() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            MimeMessage message = message("news@example.test", "Weekly news");
            message.setContent("<p>News.</p><img src=\"http://127.0.0.1:9/pixel.png\">", "text/html; charset=utf-8");
            message.saveChanges();
            server.deliver(ANN, "INBOX", message);

            MainActivity activity = openFromInbox("Weekly news");
            String always = activity.getString(R.string.message_always_show_pictures);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, always, SYNC_WAIT));
            Screen.click(activity, always);
            Mailbox senders = ResultFactory.get(activity).senders();
            // The check uses different letter case from the sender's address, so it passes only if
            // the stored address matches regardless of case.
            MessageActionsTest.waitUntil(() -> MessageReadingKt.isTrusted(senders, "News@Example.test"), "the sender trusted");

            activity.getOnBackPressedDispatcher().onBackPressed();
            // Opens Settings and then the list of picture senders, where the trusted address
            // should be listed.
            PgpTest.openFromYou(activity, activity.getString(R.string.settings), activity.getString(R.string.picture_senders));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "news@example.test", SYNC_WAIT));
            Screen.click(activity, activity.getString(R.string.remove));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.picture_senders_none), SYNC_WAIT));
            // Removing the sender from settings must also clear the trust that isTrusted reports.
            assertFalse(MessageReadingKt.isTrusted(senders, "news@example.test"));
        }
    }

    @Test
    public void messageDeletedOnTheServerAfterListingSaysItIsGone() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "bob@example.test", "Old news", "Gone soon.");
            // The app is opened normally rather than through openFromInbox, because the server
            // copy is deleted between listing and opening.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Old news", SYNC_WAIT));
            // Deleting on the server after the row is listed leaves the app showing a message the
            // server no longer has, so opening it must show the gone message.
            server.folder(ANN, "INBOX").deleteAllMessages();

            Screen.click(activity, "Old news");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.error_message_gone), SYNC_WAIT));
        }
    }

    @Test
    public void aWebAddressInAPlainTextMessageOpensAsALink() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            // The address has no scheme; the assertion at the end expects https to be added.
            server.deliver(ANN, "INBOX", "bob@example.test", "Trip plan", "The plan is at www.example.org/plan today.");
            MainActivity activity = openFromInbox("Trip plan");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "The plan is at", SYNC_WAIT));

            // The link is a clickable node inside the text's node.
            SemanticsNode link = null;
            for (SemanticsNode node : Screen.nodes(activity)) {
                // The inner loop stops at the first match, so link ends up as the first clickable
                // node found whose ancestor's label contains the message text.
                for (SemanticsNode at = node.getParent(); link == null && at != null; at = at.getParent()) {
                    if (Screen.label(at).contains("The plan is at") && node.getUnmergedConfig$ui_release().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        link = node;
                    }
                }
            }
            assertNotNull(Screen.text(activity), link);
            ((kotlin.jvm.functions.Function0<?>) link.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            Screen.settle(500);
            // Opening the link goes through a dialog; its Open button starts the viewer.
            Screen.clickInDialog(activity.getString(R.string.open));
            android.content.Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull(viewer);
            assertEquals(Uri.parse("https://www.example.org/plan"), viewer.getData());
        }
    }

    /** Starts the app, waits for the inbox to show the text and opens that message. */
    static MainActivity openFromInbox(String subject) throws InterruptedException {
        return openFromInbox(subject, subject);
    }

    /**
     * Sets up the activity, waits for the row text, clicks it and returns without waiting for the
     * opened message; callers then wait for what it shows.
     */
    static MainActivity openFromInbox(String shownAfterOpen, String row) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(Screen.text(activity), Screen.waitFor(activity, row, SYNC_WAIT));
        Screen.click(activity, row);
        return activity;
    }

    static MimeMessage message(String from, String subject) throws Exception {
        // A session made from empty properties is enough to build messages, which are then handed
        // to the test server with deliver.
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(ANN));
        message.setSubject(subject);
        message.setSentDate(new java.util.Date());
        return message;
    }

    /**
     * Searches the window's view tree depth-first and returns the first WebView, or null when none
     * is found.
     */
    static WebView webView(MainActivity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
