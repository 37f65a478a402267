/*
 * One entry of a transition: its current value's state (e) and its target (f).
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ve {
    public final State e;
    public final Object f;

    public ve(State e, Object f) {
        this.e = e;
        this.f = f;
    }
}
