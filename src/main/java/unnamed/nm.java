/*
 * The session of a text context menu: whether it is shown (open, a Compose state) and close.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class nm implements il3 {
    public final MutableState open = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final void show() {
        open.setValue(Boolean.TRUE);
    }

    @Override
    public final void close() {
        open.setValue(Boolean.FALSE);
    }
}
