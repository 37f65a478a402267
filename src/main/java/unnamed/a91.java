/*
 * Compose UI's outlined IllegalStateException thrower, under the shortened name the callers use.
 */
package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;

public final class a91 {
    private a91() {
    }

    public static void b(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
