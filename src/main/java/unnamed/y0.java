/*
 * One-argument callbacks merged into one class; kind 17 adds each progress value it gets to the
 * SnapshotStateList in q_2.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

public final class y0 implements q01 {
    public final byte kind;
    public Object q_2;

    public y0(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object value) {
        switch (kind) {
            case 17:
                ((SnapshotStateList) q_2).add(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("y0 kind " + kind + " has no body");
        }
    }
}
