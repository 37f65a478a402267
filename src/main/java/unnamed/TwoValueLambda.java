/*
 * Two captured values, by kind: 6 recomposes PgpComposables.KeyItem (key in first, click in
 * second); 5 is the cancel button of the running WKD lookup (dismiss in first, job state in second).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoValueLambda implements Function2 {
    public final byte kind;

    public Object first;
    public Object second;

    public TwoValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 6) {
            PgpComposables.KeyItem((KeyInfo) first, (NoArgCallback) second, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
        }
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.CancelSearchButton((NoArgCallback) first, (MutableState) second, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
