/*
 * Holds no value of its own, so each getValue and setValue reaches the delegate; both references
 * are final and cannot change after construction.
 */
package unnamed;

/**
 * Forwards value access to a delegate and exposes a fixed context.
 */
public final class MutableValue implements MutableFlag, ContextScope {
    public final MutableFlag delegate;
    public final SyncOptions context;

    public MutableValue(MutableFlag delegate, SyncOptions context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final SyncOptions getContext() {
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
}
