/*
 * Static entry point into Compose's static CompositionLocal factory.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public final class Locals {
    private Locals() {
    }

    public static <T> ProvidableCompositionLocal<T> staticOf(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
