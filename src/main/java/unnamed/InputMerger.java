/*
 * Abstract base that holds a shared TAG made by up1.e from the text "InputMerger".
 */
package unnamed;

public abstract class InputMerger {
   public static final String TAG = up1.e("InputMerger");
   public InputMerger() {
      super();
   }
}
