/*
 * Lifecycle that emits a value together with a payload inside a coroutine continuation.
 */
package unnamed;

public interface ValueEmitter extends Lifecycle {

    Object emitValue(EmittedValue value, Payload payload, ContinuationImpl continuation);
}
