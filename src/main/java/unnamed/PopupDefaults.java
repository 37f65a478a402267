/*
 * Holds the context key that `PendingRequest.toString` checks for.
 */
package unnamed;

public abstract class PopupDefaults extends ContextElementBase {
   public static final KeyLambda DEFAULT_SPEC = new KeyLambda((byte) 13);
}
