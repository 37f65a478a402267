/*
 * Checked exception whose only state is the retryable flag fixed at construction.
 */
package unnamed;

public final class StoppableException extends Exception {
    public final boolean retryable;

    public StoppableException(final boolean retryable) {
        this.retryable = retryable;
    }
}
