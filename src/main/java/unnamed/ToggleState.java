/*
 * A dismissible element (a tooltip-like popup): active is a Compose state, so readers recompose
 * when ToggleJob dismisses it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleState {
    public final MutableState active = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final boolean isActive() {
        return (Boolean) active.getValue();
    }
}
