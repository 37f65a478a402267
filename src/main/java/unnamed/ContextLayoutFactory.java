/*
 * Each a() call builds a new dx3 from the stored context, navigator, layoutState, density, flags
 * and view, and returns its getLayoutNode(). view must be non-null, which getClass() checks, and
 * must be an r8, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ContextLayoutFactory implements f01 {
   public r11 layoutState;
   public Context context;
   public View view;
   public sy2 density;
   public int flags;
   public q01 navigator;

   @Override
   public final Object a() {
      Context context = this.context;
      q01 navigator = this.navigator;
      r11 layoutState = this.layoutState;
      sy2 density = this.density;
      int flags = this.flags;
      View view = this.view;
      view.getClass();
      r8 ownerView = (r8) view;
      dx3 layout = new dx3(context, navigator, layoutState, density, flags, ownerView);
      return layout.getLayoutNode();
   }
}
