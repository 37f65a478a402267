/*
 * A stored value that could not be read; it stays until the store recovers.
 */
package unnamed;

public final class ErrorOutcome extends Outcome {
    public final Throwable cause;

    public ErrorOutcome(Throwable cause, int version) {
        super(version);
        this.cause = cause;
    }
}
