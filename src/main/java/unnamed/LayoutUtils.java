/*
 * Static entry point into TextLayoutResult.getBidiRunDirection (the direction of a selection
 * anchor's offset), under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static ResolvedTextDirection resolveDirection(TextLayoutResult layout, int offset) {
        return layout.getBidiRunDirection(offset);
    }
}
