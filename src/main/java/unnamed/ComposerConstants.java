/*
 * Compose runtime's Composer.Empty marker (the value rememberedValue returns for an unused slot),
 * under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerConstants {
    private ComposerConstants() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
