/*
 * Compose's structural-equality snapshot mutation policy.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Gives every caller one shared snapshot policy: a state write counts as a change only when the
 * new value is not equal to the old.
 */
public final class EqualityPolicy {
    private EqualityPolicy() {
    }

    @SuppressWarnings("rawtypes")
    public static final SnapshotMutationPolicy DEFAULT = SnapshotStateKt.structuralEqualityPolicy();
}
