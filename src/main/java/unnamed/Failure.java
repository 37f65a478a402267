/*
 * A stored value whose last read or write failed.
 */
package unnamed;

public final class Failure extends Outcome {
    public final Throwable cause;

    public Failure(Throwable cause, int version) {
        super(version);
        this.cause = cause;
    }
}
