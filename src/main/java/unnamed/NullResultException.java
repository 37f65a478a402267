/*
 * The NullPointerException Kotlin's `!!` throws (here on an ExecutionException without a cause).
 */
package unnamed;

public final class NullResultException extends NullPointerException {
    public NullResultException() {
        super();
    }
}
