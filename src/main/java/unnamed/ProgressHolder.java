/*
 * A pull-to-refresh style state as the first commit's derived-state lambdas read it (library-internal
 * part): progress is the state of the pulled fraction.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ProgressHolder {
    public State progress;
}
