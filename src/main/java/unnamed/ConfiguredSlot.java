/*
 * An IntervalBuffer that only passes size and flag to its superclass.
 */
package unnamed;

public final class ConfiguredSlot extends IntervalBuffer {
   public ConfiguredSlot(int size, boolean flag) {
      super(size, flag);
   }
}
