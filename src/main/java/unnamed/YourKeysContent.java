/*
 * "Your keys" group of the key list screen (PgpKeyUi.YourKeys).
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda: Compose calls invoke with the composer and change flags, and it renders
 * PgpKeyUi.YourKeys from the three captured fields.
 */
public final class YourKeysContent implements Function2 {
    public final byte kind;

    public List first;
    public ManagedActivityResultLauncher second;
    public RouteNavigator third;

    public YourKeysContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Recomposes unless the low two bits of changed are exactly 2 and the composer is
        // skipping. For example, changed 2 while skipping jumps to the group end, and changed 3
        // always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.YourKeys(first, second, third, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
