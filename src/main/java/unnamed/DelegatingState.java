/*
 * Reports completion from its StateRecord's completed flag and forwards value reads to that
 * record's delegate.
 */
package unnamed;

public final class DelegatingState implements Value, ListState {
    @Override
    public boolean isCompleted() { 
        return ((StateRecord)state).completed;
    }
    @Override
    public Object getValue() {
     var next = ((StateRecord)state).delegate;
            return next.getValue();
    }

    public StateRecord state;

}
