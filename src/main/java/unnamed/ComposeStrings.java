/*
 * String concatenation the compiler split out of Room's migration check (prefix text followed by
 * the version number).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposeStrings {
    private ComposeStrings() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** A string resource read inside its own replace group (the branch of a decompiled if). */
    public static String groupString(Composer composer, int key, int id, Composer target, boolean node) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, target, 0);
        target.endReplaceGroup();
        return text;
    }
}
