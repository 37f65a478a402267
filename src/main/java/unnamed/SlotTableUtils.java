package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

// Group records are stored as five consecutive ints each.
public abstract class SlotTableUtils {
   public static final ComposerImpl checkComposer(androidx.compose.runtime.Composer composer) {
      // For a parameter already typed ComposerInstance this test fails only for null, so null is
      // the one case that reaches the error path.
      if (!(composer instanceof ComposerImpl)) {
         composer = null;
      }

      if (composer != null) {
         return (ComposerImpl) composer;
      }

      Logger2.runtimeError("Inconsistent composition");
      Logger3.throwError();
      return null;
   }

   public static final int dataAnchorAt(int group, int[] groups) {
      // Reads field 3 of the record; for example, group 2 reads groups[13].
      return groups[group * 5 + 3];
   }

   public static final int insertionIndexOf(ArrayList entries, int key, int size) {
      int index = binarySearchKey(entries, key, size);
      if (index >= 0) {
         return index;
      } else {
         // Maps a miss, encoded as -(low + 1), back to low; for example, -3 becomes insertion
         // index 2.
         return -(index + 1);
      }
   }

   public static final int binarySearchKey(ArrayList entries, int key, int size) {
      int high = entries.size() - 1;
      int low = 0;

      while(low <= high) {
         int mid = low + high >>> 1;
         int entryKey = ((Anchor)entries.get(mid)).getLocation$runtime_release();
         // Negative keys count from the end: with size 10, key -2 compares as 8, so entries must
         // be sorted by this adjusted key.
         if (entryKey < 0) {
            entryKey += size;
         }

         int comparison = ListUtils.compare(entryKey, key);
         if (comparison < 0) {
            low = mid + 1;
         } else {
            if (comparison <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return -(low + 1);
   }

   public static final int getNodeCount(int group, int[] groups) {
      int base = group * 5;
      // Field 4 plus the number of set bits left in field 1 after an arithmetic shift right by 28.
      return groups[base + 4] + Integer.bitCount(groups[base + 1] >> 28);
   }

   public static final void throwConcurrentModification() {
      throw new ConcurrentModificationException();
   }

   public static final void setGroupSizeAt(int group, int size, int[] groups) {
      int index = group * 5 + 1;
      // Keeps the top six bits of field 1 and ORs size into the low 26, so size must fit in 26
      // bits; for example, group 2 writes groups[11].
      groups[index] = groups[index] & 0xfc000000 | size;
   }
}
