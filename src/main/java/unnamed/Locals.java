/*
 * Static entry point into Compose's static CompositionLocal factory, and the label typography
 * token that navigation item lambdas resolve.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public final class Locals {
    private Locals() {
    }

    public static <T> ProvidableCompositionLocal<T> staticOf(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /** The typography token of a navigation item's label (label medium). */
    public static final TypographyKeyTokens ENVIRONMENT = TypographyKeyTokens.LabelMedium;
}
