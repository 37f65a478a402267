/*
 * Something laid out against the system bars: InsetsTracker stores the latest visible and stable
 * insets here and then calls refresh.
 */
package unnamed;

import androidx.core.graphics.Insets;

public abstract class InsetsConsumer {
    public Insets visibleInsets = Insets.NONE;
    public Insets stableInsets = Insets.NONE;

    /** Applies visibleInsets and stableInsets. */
    public abstract void refresh();
}
