/*
 * The lazy list state a list's item provider is built for; state.intervals holds the current
 * interval list of the list's content.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class LayoutScopeHolder {
    public final Ranges state;

    public LayoutScopeHolder(State intervals) {
        this.state = new Ranges(intervals);
    }

    /** The list state's view of its content intervals. */
    public static final class Ranges {
        public final State intervals;

        public Ranges(State intervals) {
            this.intervals = intervals;
        }
    }
}
