/*
 * Mutable pair of a dd1 owner and an untyped value.
 */
package unnamed;

public final class Slot2 {
   public dd1 owner;
   public Object value;
}
