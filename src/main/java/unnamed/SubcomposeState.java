/*
 * State of a subcompose layout: the slot scopes made so far, by slot id, created on first use.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

public final class SubcomposeState {
    public MutableScatterMap scopes;
}
