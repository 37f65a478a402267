/*
 * Body of the WKD dialog before the lookup (PgpKeyUi.WkdQuery): the address and its domain.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that renders PgpKeyUi.WkdQuery with the two strings set in first and second;
 * kind is only stored.
 */
public final class WkdQueryContent implements Function2 {
    public final byte kind;

    public String first;
    public String second;

    public WkdQueryContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // then skipToGroupEnd keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Passes 0 as the changed flags.
            PgpKeyUi.WkdQuery(first, second, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
