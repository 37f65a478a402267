/*
 * Reads a string resource inside its own replace group, as a composable branch that only fetches
 * a text does; the trailing flag says whether the group closes a node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static String groupedString(Composer composer, int groupKey, int id, Composer target, boolean node) {
        composer.startReplaceGroup(groupKey);
        String text = StringResources_androidKt.stringResource(id, target, 0);
        if (node) {
            target.endNode();
        } else {
            target.endReplaceGroup();
        }
        return text;
    }
}
