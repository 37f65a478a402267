/*
 * Key functions for de-duplicating sequences, chosen by kind. Kind 0 keys an identity by its
 * address without regard to case, so "Me@X.org" and "me@x.org" count as one.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Identity;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class KeySelector implements Function1<Object, Object> {
    public final byte kind;

    public KeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((Identity) item).email.toLowerCase(Locale.ROOT);
    }
}
