/*
 * A single-method callback that takes a value and a continuation handle.
 */
package unnamed;

public interface SuspendFunction {
    Object invoke(Object value, ContinuationHandle continuation);
}
