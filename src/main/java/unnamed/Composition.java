/*
 * The composer's marker for a slot that holds no remembered value yet (Composer.Empty).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Composition {
    private Composition() {
    }

    public static final Object empty = Composer.Companion.getEmpty();

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
