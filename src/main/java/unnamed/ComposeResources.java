/*
 * Static entry points into Kotlin's Result createFailure and Compose's string resources and Spacer,
 * under the names the callers use.
 */
package unnamed;

import kotlin.ResultKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Arrays;

public final class ComposeResources {
    private ComposeResources() {
    }

    public static Object createFailure(Throwable exception) {
        // Wraps the exception in the failure value that a Kotlin Result holds.
        return ResultKt.createFailure(exception);
    }

    public static String string(int id, Composer composer) {
        // The trailing 0 is the changed-flags argument of the composable call.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String formattedString(int id, Object[] formatArgs, Composer composer) {
        // Passes a copy of the same length, so the vararg call does not share the caller's array;
        // getStringArgs below passes the array itself.
        return StringResources_androidKt.stringResource(id, Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        // The library takes the modifier first, the reverse of this method's order.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getStringArgs(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static String getPluralString(int id, int count, Object[] formatArgs, Composer composer) {
        // The plural form is chosen by count, and formatArgs then fill that form's placeholders.
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, 0);
    }
}
