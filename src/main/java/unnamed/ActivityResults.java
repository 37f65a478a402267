/*
 * Static entry point into activity-compose's rememberLauncherForActivityResult, under the name
 * the callers use.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class ActivityResults {
    private ActivityResults() {
    }

    /**
     * Must be called during composition: composer and changed are the Compose runtime's own
     * parameters, passed through untouched. The launcher it returns is remembered, so the same
     * launcher comes back on each recomposition.
     */
    public static ManagedActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult,
            Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
