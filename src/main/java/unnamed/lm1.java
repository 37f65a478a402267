/*
 * Selection state of a text field: the text layout (d), the selections drawn in the background
 * colour (A) and in the text colour (B) as boxed ranges, the highlight paint (y) and the selection
 * background colour (z, packed).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class lm1 {
    public sn3 layout;
    public final MutableState A = SnapshotStateKt.mutableStateOf(new bo3(0L), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState B = SnapshotStateKt.mutableStateOf(new bo3(0L), SnapshotStateKt.structuralEqualityPolicy());
    public final ra y = new ra();
    public long z;

    public final sn3 d() {
        return layout;
    }
}
