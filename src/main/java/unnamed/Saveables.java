/*
 * Static entry point into Compose's rememberSaveable (default saver, no explicit key), under the
 * name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

public final class Saveables {
    private Saveables() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0<Object>) init, composer, changed, 6);
    }
}
