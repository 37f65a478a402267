/*
 * A handle that cancels what it stands for, and tells whether that is ready.
 */
package unnamed;

public interface CancelHandle {
    void cancel();

    boolean isReady();
}
