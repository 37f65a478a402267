/*
 * Adapts a two-argument callback to one of four render helpers, chosen by the kind byte fixed at
 * construction. Each branch passes the stored scope and target and the incoming Event to the
 * helper. It also passes the stored flags with bit 0 forced on and run through Bits.changedFlags.
 * The second argument is only checked to be an Integer, and its value is ignored. The result is
 * always Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RenderLambda implements Function2 {
    /**
     * Base flags. The low bit is set on every call, so a stored 4 is passed on as 5, while a
     * stored 5 stays 5.
     */
    public int flags;
    public final byte kind;
    public LambdaCache target;
    public Controller scope;

    public RenderLambda(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Controller controller = this.scope;
                LambdaCache lambdaCache = this.target;
                int i = this.flags;
                Event event = (Event) obj;
                ((Integer) obj2).getClass();
                KeyBytes.read(controller, lambdaCache, event, Bits.changedFlags(i | 1));
                return unit;
            case 1:
                Controller controller2 = this.scope;
                LambdaCache lambdaCache2 = this.target;
                int i2 = this.flags;
                Event event2 = (Event) obj;
                ((Integer) obj2).getClass();
                KeyBytes.write(controller2, lambdaCache2, event2, Bits.changedFlags(i2 | 1));
                return unit;
            case 2:
                Controller controller3 = this.scope;
                LambdaCache lambdaCache3 = this.target;
                int i3 = this.flags;
                Event event3 = (Event) obj;
                ((Integer) obj2).getClass();
                Crossfade.apply(controller3, lambdaCache3, event3, Bits.changedFlags(i3 | 1));
                return unit;
            // Any kind other than 0, 1 or 2 falls through to ComposeKt.render.
            default:
                Controller controller4 = this.scope;
                LambdaCache lambdaCache4 = this.target;
                int i4 = this.flags;
                Event event4 = (Event) obj;
                ((Integer) obj2).getClass();
                ComposeKt.render(controller4, lambdaCache4, event4, Bits.changedFlags(i4 | 1));
                return unit;
        }
    }
}
