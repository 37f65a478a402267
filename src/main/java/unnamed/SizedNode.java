/*
 * Passes the given size straight to the `Outcome` constructor.
 */
package unnamed;

public final class SizedNode extends Outcome {
   public SizedNode(int size) {
      super(size);
   }
}
