/*
 * Anchored drag state of a draggable node: the anchors (b), the current value's state (i) and the
 * current offset (e).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.HashMap;

public final class s7 {
    public final Anchors anchors = new Anchors();
    public final MutableState i = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public float offset;

    public final Anchors b() {
        return anchors;
    }

    public final float e() {
        return offset;
    }

    /** Offsets of the anchor values. */
    public static final class Anchors {
        public final HashMap<Object, Float> positions = new HashMap<>();

        public final float c(Object value) {
            Float position = positions.get(value);
            return position == null ? Float.NaN : position;
        }
    }
}
