/*
 * Mutable pair of a dd1 owner and an untyped value.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class Slot2 {
   public Job owner;
   public Object value;
}
