/*
 * Receives an operation's outcome together with a flag saying whether it succeeded.
 */
package unnamed;

public interface ResultCallback {
    void onResult(OperationResult result, boolean isSuccess);
}
