/*
 * A ReadableState whose current value is read through getValue.
 */
package unnamed;

public interface ValueState extends ReadableState {
    public abstract Object getValue();
}
