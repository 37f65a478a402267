/*
 * Holds no value of its own, so each getValue and setValue reaches the delegate; both references
 * are final and cannot change after construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards value access to a delegate and exposes a fixed context.
 */
public final class MutableValue implements ProduceStateScope {
    public final MutableState delegate;
    public final CoroutineContext context;

    public MutableValue(MutableState delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final Object getValue(){
        return delegate.getValue();
    }

    @Override
    public final void setValue(Object value){
        delegate.setValue(value);
    }

    @Override
    public final Object component1() {
        return delegate.getValue();
    }

    @Override
    public final Function1 component2() {
        return delegate.component2();
    }

    @Override
    public final Object awaitDispose(Function0 onDispose, Continuation continuation) {
        return ProduceStates.awaitDispose(onDispose, continuation);
    }
}
