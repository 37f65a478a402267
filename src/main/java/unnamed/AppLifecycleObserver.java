/*
 * Follows the whole process coming to the foreground and leaving it. On start it refreshes every
 * account. On stop, when the app lock is on, it locks the app (unless a trip to another app's
 * screen was announced through qg.c): the unlocked state is dropped and the lock screen shows on
 * return.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.raldevex.mailctrl.MailCtrlApp;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public AppContainer container;
    public MailCtrlApp app;

    @Override
    public void onStart(LifecycleOwner owner) {
        app.refreshAllAccounts();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // The pass is for this one trip, used up whether the lock is on or not.
        if (qg.consumePass() || !container.appLock.isEnabled()) {
            return;
        }
        container.signedIn.updateState(null, Boolean.FALSE);
        qg.lock();
    }
}
