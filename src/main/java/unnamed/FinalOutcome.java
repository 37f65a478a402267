/*
 * A store that has been closed: no further values.
 */
package unnamed;

public final class FinalOutcome extends Outcome {
    public final Throwable cause;

    public FinalOutcome(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
