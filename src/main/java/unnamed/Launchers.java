/*
 * Static entry point into activity-compose's rememberLauncherForActivityResult, and the contents
 * the inbox and folder lists show when they have no rows, under the names the screens use.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class Launchers {
    private Launchers() {
    }

    public static final Object inboxEmpty = MailScreensUi.inboxEmpty;

    public static final Object folderEmpty = MailScreensUi.folderEmpty;

    public static ManagedActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
