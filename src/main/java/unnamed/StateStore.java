/*
 * A value kept as observable snapshot state: state holds the current StoreSnapshot (starting with
 * a null value), and update publishes a new one, so composables that read it recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateStore {
    public final MutableState<StoreSnapshot> state = SnapshotStateKt.mutableStateOf(new StoreSnapshot(null), SnapshotStateKt.structuralEqualityPolicy());

    public Object get() {
        return state.getValue().value;
    }

    public void update(Object value) {
        state.setValue(new StoreSnapshot(value));
    }
}
