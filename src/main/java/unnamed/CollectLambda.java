/*
 * Forwards its nine captured fields and the incoming Event to Collector.collect with
 * Bits.changedFlags(1) as flags, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CollectLambda implements Function2 {
    public StateHolder state;
    public OptionsHolder options;
    public ClockSource clock;
    public Function1 onSuccess;
    public StoreHandle store;
    public Function1 onFailure;
    public SinkHandle sink;
    public ScopeHandle scope;
    /**
     * Passed on as a boxed Long, so it may be null.
     */
    public Long deadline;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeHandle scopeHandle = this.scope;
        Long l = this.deadline;
        Function1 function1 = this.onSuccess;
        Function1 function12 = this.onFailure;
        SinkHandle sinkHandle = this.sink;
        StateHolder stateHolder = this.state;
        OptionsHolder optionsHolder = this.options;
        ClockSource clockSource = this.clock;
        StoreHandle storeHandle = this.store;
        Event event = (Event) obj;
        ((Integer) obj2).getClass();
        Collector.collect(scopeHandle, l, function1, function12, sinkHandle, stateHolder, optionsHolder, clockSource, storeHandle, event, Bits.changedFlags(1));
        return Unit.INSTANCE;
    }
}
