/*
 * Creates t21 layers and finishes them, all under the shared lock object, which must be set before
 * either method is called.
 */
package unnamed;

import android.view.View;
import androidx.compose.ui.graphics.CanvasHolder;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerV29;
import androidx.compose.ui.graphics.layer.LayerManager;

public final class DrawingSession implements GraphicsContext {
   public boolean started;
   public View view;
   public Object lock;
   public LayerManager drawingCallback;

   @Override
   public final void releaseGraphicsLayer(GraphicsLayer layer) {
      synchronized (this.lock) {
         // The s flag makes this step one-shot per layer, so a second call for the same layer
         // skips layer.b().
         if (!layer.isReleased()) {
            layer.release$ui_graphics_release();
         }
      }
   }

   @Override
   public final GraphicsLayer createGraphicsLayer() {
      GraphicsLayer layer;
      synchronized (this.lock) {
         this.view.getUniqueDrawingId();
         GraphicsLayerV29 impl = new GraphicsLayerV29(this.view.getUniqueDrawingId(), new CanvasHolder(), new CanvasDrawScope());
         layer = new GraphicsLayer(impl, this.drawingCallback);
      }
      return layer;
   }
}
