/*
 * The composer's marker for an empty remembered slot (Composer.Empty).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class RememberSlots {
    private RememberSlots() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
