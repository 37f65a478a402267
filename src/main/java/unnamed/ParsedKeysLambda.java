/*
 * Title of the key import dialog (PgpKeyUi.ImportTitle), worded for the number of keys in first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParsedKeysLambda implements Function2 {
    public final byte kind;

    /**
     * This must be set before invoke runs, because it goes straight to ImportTitle.
     */
    public List first;

    public ParsedKeysLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When changed & 3 is 2, no input changed. If the composer is also skipping, the group is
        // skipped; otherwise the title is composed again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Passing 0 for the changed flags makes ImportTitle compare its argument itself.
            PgpKeyUi.ImportTitle(first, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
