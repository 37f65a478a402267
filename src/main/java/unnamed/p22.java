/*
 * Compose foundation's MutatePriority values, under a short name.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

public final class p22 {
    private p22() {
    }

    public static final MutatePriority Default = MutatePriority.Default;

    public static final MutatePriority UserInput = MutatePriority.UserInput;
}
