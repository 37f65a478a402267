/*
 * Predicates of the settings backup, chosen by kind. Kind 19 keeps a restored identity when its
 * address is a valid e-mail address other than the account's own (value), since the account's own
 * address is already its main identity.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Identity;
import com.raldevex.mailctrl.data.settings.SettingsBackup;

import kotlin.jvm.functions.Function1;

public final class KeyRequest implements Function1<Object, Boolean> {
    public final byte kind;
    public Object value;

    public KeyRequest(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        Identity identity = (Identity) item;
        String email = identity.email;
        return SettingsBackup.emailPattern.matches(email) && !email.equalsIgnoreCase((String) value);
    }
}
