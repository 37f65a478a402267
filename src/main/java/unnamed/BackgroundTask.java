/*
 * Loads the stored accounts of the account store in target, on the thread that runs it, so the
 * first screen finds them decoded.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.AccountStore;

public final class BackgroundTask implements Runnable {
    public final byte kind;
    public AccountStore target;

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        target.ensureLoaded();
    }
}
