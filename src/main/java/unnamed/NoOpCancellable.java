/*
 * Shared stateless CancellableTask whose complete and cancel both do nothing.
 */
package unnamed;

public final class NoOpCancellable implements CancellableTask {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void complete() {
    }

    @Override
    public final void cancel() {
    }
}
