/*
 * Dialog settings reduced to one flag, taken from bit value 4 of the constructor argument; for
 * example, 6 gives true and 3 gives false.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class DialogOptions {
    public final boolean flag;

    public DialogOptions(int i) {
        SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
        this.flag = (i & 4) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DialogOptions) {
            SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
            if (this.flag == ((DialogOptions) obj).flag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every term except flag is constant, so the hash varies only with flag, matching equals.
        return ((((Boolean.hashCode(this.flag) + ((SecureFlagPolicy.Inherit.hashCode() + 1221152) * 31)) * 31) + 1231) * 31 + 2) * 31;
    }
}
