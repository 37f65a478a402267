/*
 * The composable ImapFolderSync's kind 0 restarts (a folder command row with its controller, scope
 * and callback). Its body is not in the first commit; only that restart lambda calls it, so it is
 * never reached, and if it is, it fails with the name the compiled code used for it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class FolderCommands {
    private FolderCommands() {
    }

    public static void execute(Object controller, Object scope, q01 callback, Composer composer, int changed, byte propellant) {
        LostScreens.missing("FolderCommands.execute", composer, changed);
    }
}
