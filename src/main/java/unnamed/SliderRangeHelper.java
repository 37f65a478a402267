/*
 * Sets a range controller to a single value by writing the start and forcing the end to 0.
 */
package unnamed;

public final class SliderRangeHelper {
   public RangeController controller;

   public static void setSliderValue(SliderRangeHelper helper, float value) {
      RangeController controller = helper.controller;
      controller.startValue.update(value);
      controller.endValue.update(0.0F);
   }
}
