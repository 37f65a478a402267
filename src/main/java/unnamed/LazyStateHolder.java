/*
 * Behaviourless holder of four public fields, of which only lazyInitializer is volatile.
 */
package unnamed;

public final class LazyStateHolder {
    public volatile PolyVector lazyInitializer;
    public Object value;
    public Callback scope;
    public ContextScope collector;
}
