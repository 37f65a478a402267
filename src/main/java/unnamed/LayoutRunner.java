/*
 * Forwards its stored layout fields to LayoutFunctions.layout, passing the first argument as the
 * Event. widthFlags goes through ChangedFlags.update with bit 0 set, and heightFlags goes through
 * unchanged. Returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LayoutRunner implements Function2 {
   public Factory context;
   public LayoutConfig config;
   public float scale;
   public Controller rect;
   public LayoutFactory metrics;
   public long startTime;
   public long duration;
   public LayoutStyle style;
   public LambdaCache owner;
   public int widthFlags;
   public int heightFlags;

   @Override
   public final Object invoke(Object composer, Object changed) {
      Event event = (Event) composer;
      LayoutFunctions.layout(this.context, this.config, this.scale, this.rect, this.metrics, this.startTime, this.duration, this.style, this.owner, event, ChangedFlags.update(this.widthFlags | 1), this.heightFlags);
      return Unit.INSTANCE;
   }
}
