/*
 * Abstract base that holds a shared TAG made by Logger.tagWithPrefix from the text "InputMerger".
 */
package unnamed;

import androidx.work.Logger;

public abstract class InputMerger {
   public static final String TAG = Logger.tagWithPrefix("InputMerger");
   public InputMerger() {
      super();
   }
}
