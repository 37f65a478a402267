/*
 * Builds a lookup table from `HandleType` ordinals to small case numbers: ordinal 1 maps to 1, 2
 * to 2, and 0 to 3.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public abstract class CursorKindMap {
   public static final int[] $SwitchMap$unnamed$HandleType;

   static {
      int[] map = new int[Handle.values().length];
      // Each write is guarded separately, so a `NoSuchFieldError` leaves that entry at 0 while the
      // other entries are still filled.
      try {
         Handle type = Handle.Cursor;
         map[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Handle type = Handle.Cursor;
         map[2] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         Handle type = Handle.Cursor;
         map[0] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$HandleType = map;
   }
}
