/*
 * Abstract base for a text source whose subclasses supply compute, measure and release. The
 * constructor that takes a host puts an ActiveFlag in cache and a RegistrationState in state, and
 * isReady needs both of their active flags set. The no-argument constructor instead gives state a
 * two-int buffer, which makePair fills.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class TextSource {
    public final Object state;
    public Object cache;

    public TextSource(HostDispatcher global) {
        this.cache = new ActiveFlag(this, (byte) 0);
        RegistrationState state = new RegistrationState();
        state.owner = this;
        state.host = global;
        state.active = false;
        // The fence orders the RegistrationState field writes before state is assigned, so a
        // thread that reads state sees the filled fields.
        VarHandle.storeStoreFence();
        this.state = state;
    }

    public TextSource() {
        this.state = new int[2];
    }

    public abstract int[] compute(int a1);

    public abstract void release();

    public abstract int[] measure(int a1);

    public void onEvent(UiEvent event) {}

    /**
     * Returns null unless both values are non-negative and differ. Otherwise it overwrites and
     * returns the same shared array, so a caller must read it before the next call; e.g.
     * makePair(65, 97) gives [65, 97].
     */
    public final int[] makePair(int codePoint, int repl) {
        if (codePoint >= 0 && repl >= 0 && codePoint != repl) {
            int[] pair = (int[]) this.state;
            pair[0] = codePoint;
            pair[1] = repl;
            return pair;
        }
        return null;
    }

    public final String getText() {
        String text = (String) this.cache;
        if (text == null) {
            Coroutines.throwUninitialized("text");
            throw null;
        }
        return text;
    }

    public void onStart() {}

    public final boolean isReady() {
        return ((ActiveFlag) this.cache).active && ((RegistrationState) this.state).active;
    }

    public void onReset() {}
}
