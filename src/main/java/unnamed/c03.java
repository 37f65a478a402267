/*
 * Counts the secret views on screen (a dialog showing a passphrase or a key): while h() is
 * positive the window is kept secure. Views enter with open and leave with close.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class c03 {
    public static final c03 a = new c03();

    private final MutableIntState count = SnapshotIntStateKt.mutableIntStateOf(0);

    public final int h() {
        return count.getIntValue();
    }

    public final void open() {
        count.setIntValue(count.getIntValue() + 1);
    }

    public final void close() {
        count.setIntValue(Math.max(0, count.getIntValue() - 1));
    }
}
