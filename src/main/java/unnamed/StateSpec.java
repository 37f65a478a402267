/*
 * How a state holder is to be made: its first value and the policy that says when a new value
 * counts as a change. Coroutines.createState builds a state flow from it.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class StateSpec {
    public Object initial;
    public SnapshotMutationPolicy policy;
}
