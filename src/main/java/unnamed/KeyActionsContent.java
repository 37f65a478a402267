/*
 * Actions group of the key screen (PgpKeyUi.KeyActions): share, save to a file, delete.
 */
package unnamed;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the seven values that invoke passes, in field order, to PgpKeyUi.KeyActions.
 */
public final class KeyActionsContent implements Function2 {
    public AppComponent first;
    public String second;
    public Context third;
    public String fourth;
    public ManagedActivityResultLauncher fifth;
    public MutableState sixth;
    public MutableState seventh;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of changed equal 2 only when nothing changed; the call is skipped only
        // then and only if the composer allows skipping, so changed 2 with skipping true skips,
        // while 0 or 3 always runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Passes 0 as the changed flags, so KeyActions compares its arguments itself.
            PgpKeyUi.KeyActions(first, second, third, fourth, fifth, sixth, seventh, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
