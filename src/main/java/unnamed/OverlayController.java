/*
 * Shows or hides an overlay: visibleState (a snapshot Boolean, false at first) says whether it is
 * shown, target is what it acts on (null when none).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class OverlayController {
    public final MutableState<Boolean> visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public OverlayTarget target;
}
