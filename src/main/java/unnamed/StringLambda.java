/*
 * One captured text (first), by kind: 16 a field label, 15 the progress body of the WKD dialog
 * for that domain, 17 and 18 recompose the key generation and key details screens for that id.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {
    public final byte kind;

    public String first;

    public StringLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 17) {
            PgpComposables.KeyGenerationScreen(first, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
        }
        if (kind == 18) {
            PgpComposables.KeyDetailsScreen(first, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
        }
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (kind == 15) {
                PgpKeyUi.WkdProgress(first, composer, 0);
            } else {
                PgpKeyUi.Label(first, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
