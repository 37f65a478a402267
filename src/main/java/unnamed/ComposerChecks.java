/*
 * The skip test that Compose 1.7 writes inline at the top of a composable body: the body runs
 * when its parameters changed or the composer is not skipping. The flags word (bit 0: forced by a
 * restart) plays no part in that runtime version.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerChecks {
    private ComposerChecks() {
    }

    public static boolean shouldExecute(Composer composer, int flags, boolean parametersChanged) {
        return parametersChanged || !composer.getSkipping();
    }
}
