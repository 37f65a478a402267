/*
 * Compose runtime's Composer.Empty marker (the value rememberedValue returns for an unused slot),
 * under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerDefaults {
    private ComposerDefaults() {
    }

    public static final Object empty = Composer.Companion.getEmpty();
}
