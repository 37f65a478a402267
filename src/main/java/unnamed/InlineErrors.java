/*
 * Static entry point into Compose graphics' out-of-line IllegalArgumentException thrower, under
 * the name the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.InlineClassHelperKt;

public final class InlineErrors {
    private InlineErrors() {
    }

    public static void throwIllegalArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
