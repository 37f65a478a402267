/*
 * Creates t21 layers and finishes them, all under the shared lock object, which must be set before
 * either method is called.
 */
package unnamed;

public final class DrawingSession implements s21 {
   public boolean started;
   public r8 view;
   public Object lock;
   public ga drawingCallback;

   @Override
   public final void a(t21 layer) {
      synchronized (this.lock) {
         // The s flag makes this step one-shot per layer, so a second call for the same layer
         // skips layer.b().
         if (!layer.s) {
            layer.s = true;
            layer.b();
         }
      }
   }

   @Override
   public final t21 b() {
      t21 layer;
      synchronized (this.lock) {
         this.view.getUniqueDrawingId();
         x21 impl = new x21();
         layer = new t21(impl);
      }
      return layer;
   }
}
