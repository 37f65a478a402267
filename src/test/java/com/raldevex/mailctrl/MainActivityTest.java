/*
 * The start: the app comes up from its manifest and MainActivity shows the main screen. The
 * app's intents: MainActivity turns a mailto intent into the compose action it publishes on
 * intentState and the compose screen shows it filled in; the app's own COMPOSE intent opens an
 * empty compose screen; an OPEN_MESSAGE request with a wrong secret only opens the inbox.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeAction;
import unnamed.OpenInboxAction;
import unnamed.ResultFactory;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void startShowsMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(2000);
        String text = Screen.text(controller.get());
        System.out.println(text);
        // With no account the inbox says so and offers to add one, above the tabs.
        assertTrue(text, text.contains(controller.get().getString(R.string.error_no_account)));
        assertTrue(text, text.contains("Add account"));
        assertTrue(text, text.contains(controller.get().getString(R.string.tab_folders)));
    }

    @Test
    public void mailtoIntentOpensFilledComposeScreen() {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:ann@example.test,bob@example.test?cc=carol@example.test&subject=Lunch%20plans&body=See%20you%20at%20noon"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The action MainActivity makes of the launching intent (and published on intentState).
        Object action = controller.get().parseIntent(intent);
        assertTrue(String.valueOf(action), action instanceof ComposeAction);
        ComposeAction compose = (ComposeAction) action;
        assertEquals(List.of("ann@example.test", "bob@example.test"), compose.to);
        assertEquals(List.of("carol@example.test"), compose.cc);
        assertTrue(compose.bcc.isEmpty());
        assertEquals("Lunch plans", compose.subject);
        assertEquals("See you at noon", compose.body);
        assertTrue(compose.attachments.isEmpty());
        // The root opens the compose screen, which fills its form from the action and takes it.
        Screen.settle(1000);
        String text = Screen.text(controller.get());
        assertTrue(text, text.contains("ann@example.test, bob@example.test"));
        assertTrue(text, text.contains("carol@example.test"));
        assertTrue(text, text.contains("Lunch plans"));
        assertTrue(text, text.contains("See you at noon"));
        assertNull(ResultFactory.get(controller.get()).intentState.getValue());
    }

    @Test
    public void composeIntentOpensEmptyComposeScreen() throws InterruptedException {
        Intent intent = new Intent("com.raldevex.mailctrl.COMPOSE");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertEquals(new ComposeAction(List.of(), List.of(), List.of(), "", "", List.of()), activity.parseIntent(intent));
        assertTrue(Screen.text(activity), Screen.waitFor(activity, activity.getString(R.string.field_subject), 10_000));
        assertTrue(Screen.text(activity).contains(activity.getString(R.string.later_send_now)));
        assertNull(ResultFactory.get(activity).intentState.getValue());
    }

    @Test
    public void openMessageWithWrongSecretOpensInbox() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(1000);
        MainActivity activity = controller.get();
        // Twice: each request brings the inbox back, not only the first.
        for (int round = 0; round < 2; round++) {
            Screen.click(activity, activity.getString(R.string.tab_folders));
            assertFalse(Screen.text(activity).contains(activity.getString(R.string.error_no_account)));
            Intent intent = new Intent("com.raldevex.mailctrl.OPEN_MESSAGE");
            intent.putExtra("secret", "not-the-secret");
            intent.putExtra("account", "some-account");
            intent.putExtra("folder", "INBOX");
            intent.putExtra("uid", 7L);
            assertSame(OpenInboxAction.INSTANCE, activity.parseIntent(intent));
            controller.newIntent(intent);
            Screen.settle(1000);
            String text = Screen.text(activity);
            assertTrue("round " + round + "\n" + text, text.contains(activity.getString(R.string.error_no_account)));
        }
    }

    @Test
    public void openMessageWithNotifierSecretOpensThatMessage() throws Exception {
        try (MailServer server = MailServer.start()) {
            Account account = server.addAccount("ann@example.test", "pw");
            long uid = server.deliver("ann@example.test", "INBOX", "bob@example.test", "Lunch on Friday?",
                    "Shall we meet at noon by the fountain?");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            boolean listed = Screen.waitFor(activity, "Lunch on Friday?", 30_000);
            assertTrue(Screen.text(activity), listed);
            // What a new-mail notice's tap sends (MailNotifier.buildContentIntent).
            Intent intent = new Intent("com.raldevex.mailctrl.OPEN_MESSAGE");
            intent.putExtra("secret", (String) ResultFactory.get(activity).notifier.secretLazy.getValue());
            intent.putExtra("account", account.id);
            intent.putExtra("folder", "INBOX");
            intent.putExtra("uid", uid);
            controller.newIntent(intent);
            boolean opened = Screen.waitFor(activity, "Shall we meet at noon by the fountain?", 30_000);
            assertTrue(Screen.text(activity), opened);
            assertNull(ResultFactory.get(activity).intentState.getValue());
        }
    }
}
