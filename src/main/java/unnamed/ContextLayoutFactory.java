/*
 * Each a() call builds a new dx3 from the stored context, navigator, layoutState, density, flags
 * and view, and returns its getLayoutNode(). view must be non-null, which getClass() checks, and
 * must be an r8, or the cast throws.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import android.content.Context;
import android.view.View;

public final class ContextLayoutFactory implements f01 {
   public CompositionContext layoutState;
   public Context context;
   public View view;
   public SaveableStateRegistry density;
   public int flags;
   public q01 navigator;

   @Override
   public final Object a() {
      Context context = this.context;
      q01 navigator = this.navigator;
      CompositionContext layoutState = this.layoutState;
      SaveableStateRegistry density = this.density;
      int flags = this.flags;
      View view = this.view;
      view.getClass();
      Owner ownerView = (Owner) view;
      ViewFactoryHolder layout = new ViewFactoryHolder(context, navigator, layoutState, density, flags, ownerView);
      return layout.getLayoutNode();
   }
}
