/*
 * The colours that tell accounts apart in lists and notifications: an account's colorIndex picks
 * one; without a chosen index (-1) the colour follows from the account id.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Account;

public final class AccountColors {
    private AccountColors() {
    }

    public static final int[] PALETTE = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B,
            0xFF3949AB, 0xFFD81B60, 0xFF6D4C41, 0xFF7CB342, 0xFF00ACC1, 0xFF546E7A,
    };

    public static int colorOf(Account account) {
        int index = account.colorIndex;
        if (index < 0 || index >= PALETTE.length) {
            index = Math.floorMod(account.id.hashCode(), PALETTE.length);
        }
        return PALETTE[index];
    }
}
