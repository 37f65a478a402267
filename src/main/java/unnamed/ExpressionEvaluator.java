/*
 * When called with an Event, runs ExpressionSupport.evaluate using the stored source, id, start
 * time, scale and cache; the second argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExpressionEvaluator implements Function2 {

    public LambdaCache cache;
    public long id;
    public float scale;
    public LambdaCache source;
    public int flags;
    public long startTime;

    @Override
    public final Object invoke(Object event, Object changed) {
        return test(event, changed);
    }

    public final Object test(Object event, Object changed) {
        Event view = (Event) event;
        // flags is ORed with 1, so the lowest bit is always set before Bits.mask sees it.
        ExpressionSupport.evaluate(this.source, this.id, this.startTime, this.scale, this.cache, view, Bits.mask(this.flags | 1));
        return Unit.INSTANCE;
    }
}
