/*
 * Adapts stored state to a two-argument callback: invoke forwards the fields and the event to
 * Session2.apply, ignores its second argument and always returns UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StateInvoker implements BinaryFunction {
    public Modifier scope;
    public boolean flag;
    public byte flags;
    public boolean enabled;
    public UnaryFunction listener;

    @Override
    public final Object invoke(Object event, Object c) {
        boolean t = enabled,t1 = flag;
        UnaryFunction f = listener;
        Modifier sc = scope;
        // The lowest bit is always set: flags 4 becomes 5.
        int b = 1 | flags;
        Session2.apply(t, f, sc, t1, (Composer) event, Bits.asFlags(b));
        return UnitResult.INSTANCE;
    }
}
