/*
 * The empty Compose Modifier (Modifier.Companion), under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ControllerDefaults {
    private ControllerDefaults() {
    }

    public static final Modifier empty = Modifier.Companion;
}
