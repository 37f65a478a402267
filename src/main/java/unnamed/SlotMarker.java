/*
 * The Compose composer's empty-slot marker (Composer.Empty), under the field name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SlotMarker {
    private SlotMarker() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
