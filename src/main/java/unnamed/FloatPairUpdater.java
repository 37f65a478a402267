/*
 * Pushes a start and end value pair into the owner's range controller and records the start value
 * in the shared holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FloatPairUpdater implements BinaryFunction {
   public final byte kind;
   public Ref.FloatRef sliderState;
   public SliderRangeHelper owner;

   public FloatPairUpdater(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both branches are identical, so `kind` does not change the effect.
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            SliderRangeHelper owner = this.owner;
            Ref.FloatRef holder = this.sliderState;
            float start = (Float) first;
            float end = (Float) second;
            RangeController controller = owner.controller;
            controller.startValue.update(start);
            controller.endValue.update(end);
            // Only the start value is recorded in the holder. The end is passed to the controller
            // alone.
            holder.element = start;
            return unit;
         }
         default: {
            SliderRangeHelper owner = this.owner;
            Ref.FloatRef holder = this.sliderState;
            float start = (Float) first;
            float end = (Float) second;
            RangeController controller = owner.controller;
            controller.startValue.update(start);
            controller.endValue.update(end);
            holder.element = start;
            return unit;
         }
      }
   }
}
