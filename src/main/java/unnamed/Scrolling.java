/*
 * The shared scroll modifier behind Modifier.verticalScroll and horizontalScroll (enabled, no
 * custom fling, not reversed); the last argument says whether it scrolls vertically.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

public final class Scrolling {
    private Scrolling() {
    }

    public static Modifier scroll(Modifier modifier, ScrollState state, boolean isVertical) {
        return isVertical ? ScrollKt.verticalScroll(modifier, state, true, null, false) : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    /** Compose's rememberScrollState() (initial position 0). */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
