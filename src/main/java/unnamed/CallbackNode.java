/*
 * A node carrying an optional callback to run when its action is performed.
 */
package unnamed;

public final class CallbackNode {
    public Factory callback;
}
