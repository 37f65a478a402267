/*
 * "Used by" group of the key screen (PgpKeyUi.UsedBy): the accounts (first) and whether each uses the
 * key (second).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UsedByContent implements Function2 {
    public final byte kind;

    public State first;
    public String second;
    public AppComponent third;

    public UsedByContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.UsedBy(first, second, third, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
