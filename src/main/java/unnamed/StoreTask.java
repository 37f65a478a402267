/*
 * A piece of account-store work that AccountStore.runInBackground runs on the IO dispatcher. Kind 0
 * resets the store: every account is removed.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.AccountStore;

import java.util.ArrayList;

import kotlin.Unit;

public final class StoreTask implements Factory {
    public final byte kind;
    public AccountStore owner;

    public StoreTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        owner.saveAccounts(new ArrayList());
        return Unit.INSTANCE;
    }
}
