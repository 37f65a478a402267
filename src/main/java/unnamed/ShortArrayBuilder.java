/*
 * Growable short buffer where values is the backing store and size is the count in use. a()
 * returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends zo2 {
   public short[] values;
   public int size;

   @Override
   public final Object a() {
      short[] values = this.values;
      int size = this.size;
      short[] copy;
      copy = Arrays.copyOf(values, size);
      return copy;
   }

   @Override
   public final void b(int requiredCapacity) {
      short[] values = this.values;
      if (values.length < requiredCapacity) {
         // Grows to twice the current length or to requiredCapacity, whichever is larger. A length
         // of 10 that needs 12 becomes 20; one that needs 25 becomes 25.
         int doubled = values.length << 1;
         short[] grown = Arrays.copyOf(values, requiredCapacity < doubled ? doubled : requiredCapacity);
         this.values = grown;
      }
   }

   @Override
   public final int d() {
      return this.size;
   }
}
