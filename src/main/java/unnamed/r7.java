/*
 * Anchored drag state of a horizontal or vertical handle: the anchors (d), the target value's
 * state (h) and the current offset (f).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.HashMap;

public final class r7 {
    public final Anchors anchors = new Anchors();
    public final MutableState h = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public float offset;

    public final Anchors d() {
        return anchors;
    }

    public final float f() {
        return offset;
    }

    /** Offsets of the anchor values. */
    public static final class Anchors {
        public final HashMap<Object, Float> positions = new HashMap<>();

        public final float d(Object value) {
            Float position = positions.get(value);
            return position == null ? Float.NaN : position;
        }
    }
}
