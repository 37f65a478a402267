/*
 * Content with one flag, by kind: 5 the key list of the import dialog (summaries in second, key
 * icons when first), 6 the show/hide button of a passphrase field (shown in first, toggle in second).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
    public final byte kind;

    public boolean first;
    public Object second;

    public FlaggedContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (kind == 5) {
                PgpKeyUi.ImportList((List) second, first, composer, 0);
            } else {
                PgpKeyUi.VisibilityToggle(first, (NoArgCallback) second, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
