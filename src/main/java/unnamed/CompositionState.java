/*
 * What a snapshot read observation runs under: the context with the current owner, the scope map
 * the reads are recorded in, the slot indices and the set of pending scopes.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.collection.ScopeMap;

public final class CompositionState {
    public final RecomposeContext context = new RecomposeContext();
    public ScopeMap scope;
    public int[] slots;
    public MutableScatterSet pendingSet;
}
