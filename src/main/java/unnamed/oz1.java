/*
 * The empty Modifier under the name the callers read it by.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class oz1 {
    private oz1() {
    }

    public static final Modifier a = Modifier.Companion;
}
