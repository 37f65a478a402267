/*
 * The composer's marker for a slot that holds no remembered value yet (Composer.Empty).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Sentinels {
    private Sentinels() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
