/*
 * Two-argument callback that passes its stored label, verbose flag, controller and factory to
 * LabeledComponents.render, along with its first argument cast to Event.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CallbackInvoker implements Function2 {
    public String label;
    public boolean verbose;
    public Controller scope;
    public Factory handler;
    public byte flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String label = this.label;
        boolean verbose = this.verbose;
        Controller scope = this.scope;
        Factory handler = this.handler;
        byte flags = this.flags;

        Event event = (Event) p1;
        // The second argument is ignored. Bit 0 of the flags is forced on before updateFlags; for
        // example, flags 4 become 5.
        LabeledComponents.render(label, verbose, scope, handler, event, Bits.updateFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
