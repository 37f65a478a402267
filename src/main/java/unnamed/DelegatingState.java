/*
 * Reports completion from its StateRecord's completed flag and forwards value reads to that
 * record's delegate.
 */
package unnamed;

public final class DelegatingState implements TypefaceState {
    @Override
    public boolean isCompleted() { 
        return ((FontLoadState)state).completed;
    }
    @Override
    public Object getValue() {
     var next = ((FontLoadState)state).delegate;
            return next.getValue();
    }

    public FontLoadState state;

}
