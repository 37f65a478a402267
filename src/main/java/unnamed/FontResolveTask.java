/*
 * Reads a font node's resolution state for the effect of the read alone, throwing when the state
 * has not been set.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class FontResolveTask implements Factory {
   public FontTextNode fontState;
   public final byte kind;

   public FontResolveTask(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Both branches do the same thing, so the value of `kind` does not change the result.
      byte kind = this.kind;
      Unit unit = UnitValue.INSTANCE;
      FontTextNode node = this.fontState;
      switch (kind) {
         case 0: {
            State state = node.resolutionState;
            if (state == null) {
               throw HashUtils.illegalState("Font resolution state is not set.");
            }
            // The value is discarded, so only the read itself matters.
            state.getValue();
            return unit;
         }
         default: {
            State state = node.resolutionState;
            if (state == null) {
               throw HashUtils.illegalState("Font resolution state is not set.");
            }
            state.getValue();
            return unit;
         }
      }
   }
}
