/*
 * The empty stack trace that preallocated cancellation exceptions install from fillInStackTrace
 * (Kotlin's emptyArray() of StackTraceElement).
 */
package unnamed;

public final class CancellationSupport {
    private CancellationSupport() {
    }

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
