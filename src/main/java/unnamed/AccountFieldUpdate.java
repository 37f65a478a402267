/*
 * A change to one field of an account, as the transform AccountStore.updateAccount applies. Kind 1
 * switches the account on or off (syncEnabled, which also decides whether its inbox is part of
 * the combined inbox) to the value in enabled.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Account;

public final class AccountFieldUpdate implements q01 {
    public final byte kind;
    public boolean enabled;

    public AccountFieldUpdate(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public Object h(Object value) {
        return Account.copy((Account) value, null, null, null, null, null, null, null, enabled, null, false, null,
                null, null, null, null, null, null, false, 0, false, null, ~(1 << 8));
    }
}
