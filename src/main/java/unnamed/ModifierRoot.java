/*
 * The empty Modifier (Modifier.Companion) under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierRoot {
    private ModifierRoot() {
    }

    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
