/*
 * The app lock: a PIN set on the settings screen locks the app, which then asks for it at
 * its next start, refuses a wrong PIN and opens with the right one; changing the PIN keeps what
 * the vault sealed; an account password stored while the lock is on is sealed under it and cannot
 * be used (error_locked) until the app is unlocked; fingerprint unlock turned on in settings opens
 * the locked app, and a failed fingerprint leaves it locked.
 */
package com.raldevex.mailctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import unnamed.AppLockVault;
import unnamed.LockActions;
import unnamed.Lockout;
import unnamed.MailSyncManager;
import unnamed.ResultFactory;
import unnamed.SecureMailUtils;
import unnamed.qg;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String PIN = "2468";

    private MailServer server;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Before
    public void startServer() {
        // Also installs the Keystore stand-in the app's secret store needs.
        server = MailServer.start();
    }

    @After
    public void cleanUp() {
        server.stop();
        // The lock state is process-wide (static): the next test's app starts unlocked.
        qg.a.setValue(Boolean.FALSE);
        Lockout.failures = 0L;
        // Compose hands on state written outside a composition from the main looper; a hand-over
        // left queued when the test ends is dropped with the looper, and the next test's screens
        // would never hear of a state change again.
        Screen.settle(200);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static MailSyncManager app() {
        return ResultFactory.get(context());
    }

    private static AppLockVault vault() {
        return app().appLock;
    }

    /** Turns the lock on or changes the PIN, as the settings screen does. */
    private static void setPin(String pin) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app().setEnabled(pin, continuation));
    }

    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Screen.settle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits until the screen shows the text (a screen change animates), then clicks it. */
    private static void show(Activity activity, String text) throws InterruptedException {
        assertTrue(Screen.text(activity), Screen.waitFor(activity, text, 10000));
        Screen.click(activity, text);
    }

    /** Types the PIN on the lock screen and presses Unlock. */
    private static void enterPin(Activity activity, String pin) {
        Screen.type(activity, "PIN", pin);
        Screen.click(activity, "Unlock");
    }

    @Test
    public void pinSetInSettingsIsAskedForAtTheNextStart() throws Exception {
        server.addAccount("ann@example.test", "ann's password");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = first.get();
        show(activity, context().getString(R.string.tab_you));
        show(activity, context().getString(R.string.settings));
        show(activity, "Set PIN");
        Screen.typeInDialog("PIN", PIN);
        Screen.typeInDialog("Repeat PIN", PIN);
        Screen.clickInDialog(context().getString(R.string.save));
        assertTrue("the lock was not set", waitFor(() -> vault().isEnabled()));
        assertTrue(Screen.waitFor(activity, "Change PIN", 5000));

        // The next start: the vault key lived only in the ended process's memory.
        first.pause().stop().destroy();
        vault().clear();
        Activity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(1000);
        String inbox = context().getString(R.string.tab_inbox);
        assertTrue(Screen.text(started), Screen.text(started).contains("MailCtrl is locked"));
        assertFalse("the app shows behind the lock", Screen.text(started).contains(inbox));

        enterPin(started, "1357");
        assertTrue(Screen.waitFor(started, "Wrong PIN", 10000));
        assertFalse(vault().isUnlocked());
        assertFalse(Screen.text(started).contains(inbox));

        enterPin(started, PIN);
        assertTrue(Screen.text(started), Screen.waitFor(started, inbox, 10000));
        assertTrue(vault().isUnlocked());
        assertEquals(Boolean.TRUE, app().signedIn.getValue());
        assertEquals(0, vault().prefs.getInt("pin_failed", -1));
    }

    @Test
    public void changingThePinKeepsWhatTheVaultSealed() throws Exception {
        setPin("1111");
        String sealed = vault().seal("draft text");
        setPin(PIN);
        vault().clear();

        assertNull("sealed data stays closed while locked", vault().unseal(sealed));
        assertFalse("the old PIN no longer opens", LockActions.unlock(app(), "1111"));
        assertEquals(1, vault().prefs.getInt("pin_failed", 0));
        assertFalse(vault().isUnlocked());
        assertTrue(LockActions.unlock(app(), PIN));
        assertEquals("draft text", vault().unseal(sealed));
        assertEquals(0, vault().prefs.getInt("pin_failed", -1));
    }

    @Test
    public void passwordStoredUnderTheLockIsUsableOnlyWhileUnlocked() throws Exception {
        setPin(PIN);
        Account account = server.addAccount("ann@example.test", "ann's password");
        assertTrue("the password is sealed with the vault",
                SecureMailUtils.secretStore.lookup(account.secretRef).startsWith("vault1:"));

        vault().clear();
        assertTrue(MailServer.accountStore().isUnavailable(account));
        try {
            app().mailRepo().getPassword(account);
            fail("a locked app gave out the password");
        } catch (Exception e) {
            assertEquals(context().getString(R.string.error_locked), e.getMessage());
        }

        assertTrue(LockActions.unlock(app(), PIN));
        assertFalse(MailServer.accountStore().isUnavailable(account));
        assertEquals("ann's password", app().mailRepo().getPassword(account));
    }

    @Test
    public void fingerprintTurnedOnInSettingsOpensTheLockedApp() throws Exception {
        setPin(PIN);
        // A device with a fingerprint sensor, as the app finds it at its start.
        ((ShadowBiometricManager) Shadow.extract(context().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        vault().biometricSupport = AppLockVault.biometricSupportOf(context());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = first.get();
        show(activity, context().getString(R.string.tab_you));
        show(activity, context().getString(R.string.settings));
        show(activity, context().getString(R.string.lock_fingerprint_enable_title));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue("fingerprint unlock was not stored", waitFor(() -> Boolean.TRUE.equals(vault().hasBiometric.getValue())));

        first.pause().stop().destroy();
        vault().clear();
        Activity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(started, "Use fingerprint");
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        assertTrue(Screen.waitFor(started, context().getString(R.string.lock_fingerprint_failed), 10000));
        assertFalse(vault().isUnlocked());

        Screen.click(started, "Use fingerprint");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        String inbox = context().getString(R.string.tab_inbox);
        assertTrue(Screen.text(started), Screen.waitFor(started, inbox, 10000));
        assertTrue(vault().isUnlocked());
        assertEquals(Boolean.TRUE, app().signedIn.getValue());
    }
}
