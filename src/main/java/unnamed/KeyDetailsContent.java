/*
 * Details group of the key screen (PgpKeyUi.KeyDetails) for the key in second.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyDetailsContent implements Function2 {
    public final byte kind;

    /**
     * Must be set before the lambda runs; first and second are handed to PgpKeyUi.KeyDetails as
     * they are, with no null check here.
     */
    public Context first;
    public KeyInfo second;

    public KeyDetailsContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // KeyDetails runs unless the low two bits of changed equal 2 while the composer is
        // skipping; for example, changed 2 while skipping jumps to the group end, and changed 0 or
        // 3 always calls KeyDetails.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.KeyDetails(first, second, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
