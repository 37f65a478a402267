/*
 * Presents a snapshot state that holds a number as a float source. Equality and hash both follow
 * the wrapped state.
 */
package unnamed;

public final class FloatStateWrapper implements FloatSource, StateHolder {
    public SnapshotState state;

    @Override
    public float floatValue2() {
        // The state must hold a Number, or the cast throws.
        return ((Number) state.get()).floatValue();
    }

    @Override
    public StateNode getState() {
        return state;
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is both a FloatSource and a StateHolder is equal when its state equals
        // this one, which matches hashCode using the state's hash.
        if (other instanceof FloatSource && other instanceof StateHolder) {
            StateNode otherState = ((StateHolder) other).getState();
            return state.equals(otherState);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }
}
