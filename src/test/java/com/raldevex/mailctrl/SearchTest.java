/*
 * Search: the search screen asks the server for the text in the subject or the sender
 * (MessageListLoader through MailRepository.search); a search by sender and one by subject each
 * find their message and not the others; the field's Clear (AccountTask2 10) empties it and the
 * results.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static final String ANN = ReadMessageTest.ANN;
    private static final long WAIT = 30_000;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void searchFindsBySenderAndBySubject() throws Exception {
        try (MailServer server = MailServer.start()) {
            server.addAccount(ANN, "pw");
            server.deliver(ANN, "INBOX", "gardener@plants.test", "Tomatoes are ripe", "Come and pick some.");
            server.deliver(ANN, "INBOX", "bob@example.test", "Invoice 2024-17", "Please pay by Friday.");
            server.deliver(ANN, "INBOX", "carol@example.test", "Holiday photos", "See the album.");

            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Holiday photos", WAIT));
            String hint = activity.getString(R.string.search_hint);
            // The inbox bar's search action (its icon is labelled with the search hint).
            Screen.click(activity, hint);
            Screen.settle(1000);
            String run = activity.getString(activity.getResources().getIdentifier("search_run", "string", activity.getPackageName()));

            // The whole address: GreenMail answers SEARCH FROM with a whole-address match (a
            // FromTerm of the argument), where RFC 3501 servers match any part of the From field.
            Screen.type(activity, hint, "gardener@plants.test");
            Screen.clickExact(activity, run);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Tomatoes are ripe", WAIT));
            String bySender = Screen.text(activity);
            assertFalse(bySender, bySender.contains("Invoice 2024-17"));
            assertFalse(bySender, bySender.contains("Holiday photos"));

            Screen.type(activity, hint, "Invoice");
            Screen.clickExact(activity, run);
            assertTrue(Screen.text(activity), Screen.waitFor(activity, "Invoice 2024-17", WAIT));
            String bySubject = Screen.text(activity);
            assertFalse(bySubject, bySubject.contains("Tomatoes are ripe"));
            assertFalse(bySubject, bySubject.contains("Holiday photos"));

            // Clear empties the field and the results.
            Screen.clickExact(activity, activity.getString(R.string.clear));
            String cleared = Screen.text(activity);
            assertFalse(cleared, cleared.contains("Invoice"));
        }
    }
}
