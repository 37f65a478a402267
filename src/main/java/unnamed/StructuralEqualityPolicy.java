/*
 * Compose's structural equality policy (two values are the same when equals says so), as an
 * instance the callers can name; Compose keeps its own object internal.
 */
package unnamed;

import java.util.Objects;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class StructuralEqualityPolicy implements SnapshotMutationPolicy<Object> {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    private StructuralEqualityPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return null;
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
