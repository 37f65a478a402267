/*
 * A cancellation callback a user of a cancellable continuation supplies: onCancel gets the cause.
 */
package unnamed;

public interface UserCancelHandler {
    void onCancel(Throwable cause);
}
