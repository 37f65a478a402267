/*
 * Compose's Composer.Empty marker (the value rememberedValue returns for an empty slot), under the
 * name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerMarkers {
    private ComposerMarkers() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
