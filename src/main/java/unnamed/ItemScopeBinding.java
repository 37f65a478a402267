/*
 * The content intervals of a lazy list bound to the content block that declared them.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;
import kotlin.jvm.functions.Function1;

public final class ItemScopeBinding {
    public final IntervalList intervals;
    public final Function1 content;

    public ItemScopeBinding(IntervalList intervals, Function1 content) {
        this.intervals = intervals;
        this.content = content;
    }

    public final int itemCount() {
        return intervals.getSize();
    }
}
