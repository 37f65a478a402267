/*
 * Drafts and Later from the app's screens: a draft saved in the editor is listed on the
 * drafts screen (You, "Drafts on this device"), reopens in the editor with its fields, and
 * discard asks first and then removes it; a message snoozed with the message screen's snooze button
 * leaves the inbox, is listed on the Later screen, stays snoozed while the snooze check runs before its
 * time, and comes back to the inbox when the SnoozeWorker runs after it (Later's "End snooze"
 * makes its time now).
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldevex.mailctrl.data.drafts.Draft;
import com.raldevex.mailctrl.data.local.Snoozed;
import com.raldevex.mailctrl.testing.AppStartup;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;
import com.raldevex.mailctrl.testing.SendFixtures;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DraftsLaterTest {
    private static final String ANN = SendTest.ANN;
    private static final long WAIT = SendTest.WAIT;
    /** The message screen's snooze button (its content description). */
    private static final String SNOOZE = "Snooze";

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
    public void draftIsSavedListedReopenedWithItsFieldsAndDiscarded() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            MainActivity activity = SendTest.startCompose("mailto:carol@example.test");
            Screen.type(activity, activity.getString(R.string.field_subject), "Half-written idea");
            Screen.type(activity, activity.getString(R.string.body_hint), "To be continued.");
            Screen.clickExact(activity, activity.getString(R.string.save));
            SendTest.waitUntil(() -> SendFixtures.drafts().size() == 1, "the draft is stored");
            String saved = activity.getString(R.string.saved);
            SendTest.waitUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), "the user is told saved");
            Draft stored = SendFixtures.drafts().get(0);
            assertEquals("Half-written idea", stored.subject);
            assertEquals("carol@example.test", stored.to.get(0).email);
            assertEquals(0, server.received().length);

            SendTest.openFromYou(activity, activity.getString(R.string.drafts_local));
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Half-written idea", WAIT));
            Screen.click(activity, "Half-written idea");
            // The editor shows the draft's fields.
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "To be continued.", WAIT));
            String editor = Screen.text(activity);
            assertTrue(editor, editor.contains("carol@example.test"));
            assertTrue(editor, editor.contains("Half-written idea"));

            Screen.clickExact(activity, activity.getString(R.string.discard));
            MessageActionsTest.waitForDialog(activity.getString(R.string.discard_title));
            assertEquals("nothing is discarded before the user confirms", 1, SendFixtures.drafts().size());
            Screen.clickInDialog(activity.getString(R.string.discard));
            SendTest.waitUntil(() -> SendFixtures.drafts().isEmpty(), "the draft is gone");
            assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.drafts_empty), WAIT));
        }
    }

    @Test
    public void snoozedMessageLeavesInboxShowsOnLaterAndReturnsWhenTheWorkerRunsAfterItsTime() throws Exception {
        try (MailServer server = MailServer.start()) {
            com.raldevex.mailctrl.data.accounts.Account account = server.addAccount(ANN, "pw");
            long uid = server.deliver(ANN, "INBOX", "bob@example.test", "Snooze me", "Later, please.");
            server.deliver(ANN, "INBOX", "carol@example.test", "Stay here", "Now.");
            MainActivity activity = SendTest.start();
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Snooze me", WAIT));
            // Snoozed until tomorrow from the message screen's snooze button.
            Screen.click(activity, "Snooze me");
            SendTest.waitUntil(() -> ("\n" + Screen.text(activity)).contains("\n" + SNOOZE + "\n"), "the message screen's snooze button shows");
            long before = System.currentTimeMillis();
            Screen.clickExact(activity, SNOOZE);
            MessageActionsTest.waitForDialog(activity.getString(R.string.when_tomorrow));
            Screen.clickInDialog(activity.getString(R.string.when_tomorrow));

            SendTest.waitUntil(() -> SendFixtures.snoozed().size() == 1, "the message is snoozed");
            Snoozed snoozed = SendFixtures.snoozed().get(0);
            assertEquals("Snooze me", snoozed.subject);
            assertEquals(uid, snoozed.uid);
            assertTrue("until tomorrow", snoozed.until > before + 6 * 3600_000L);
            // The screen goes back to the inbox, where it is gone from the list; the other message stays.
            SendTest.waitUntil(() -> Screen.text(activity).contains("Stay here") && !Screen.text(activity).contains("Snooze me"),
                    "the message leaves the inbox");

            SendTest.openLater(activity);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Snooze me", WAIT));
            assertTrue(Screen.text(activity), Screen.text(activity).contains(activity.getString(R.string.snooze_end)));

            // The snooze check before its time wakes nothing.
            SendFixtures.runSnoozeCheck();
            assertEquals(1, SendFixtures.snoozed().size());

            // End snooze makes its time now; the SnoozeWorker job then wakes it.
            Screen.click(activity, activity.getString(R.string.snooze_end));
            SendTest.waitUntil(() -> SendFixtures.snoozed().isEmpty(), "the worker woke the message");
            SendTest.backToInbox(activity);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Snooze me", WAIT));
        }
    }
}
