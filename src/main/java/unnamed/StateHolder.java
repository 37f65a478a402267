/*
 * Mutable y01 implementation that only carries one m53 state field.
 */
package unnamed;

public final class StateHolder implements y01 {
   public m53 state;
}
