/*
 * Completion handlers merged into one class; kind 1 runs the Function0 in X once the animation of
 * the row in q has ended.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class az1 implements Function1<Throwable, Unit> {
    public final byte kind;
    public Object q;
    public Object X;

    public az1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        ((f01) X).a();
        return Unit.INSTANCE;
    }
}
