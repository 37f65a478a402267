/*
 * Counts how often a lifecycle owner was resumed, as observable snapshot state, so a composable
 * that reads the count runs again (re-checks permissions, settings, ...) each time the screen
 * comes back.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ResumeCounter {
    private final MutableIntState count = SnapshotIntStateKt.mutableIntStateOf(0);

    public int getCount() {
        return count.getIntValue();
    }

    public void setCount(int value) {
        count.setIntValue(value);
    }
}
