/*
 * Compose modifier factory that picks a track color, animates it and draws a two-stop gradient
 * from fallbackColor to the animated color. The target color comes from the preference flow when
 * fromPreferences is set, the flag is enabled and a color is stored. Otherwise it is a built-in
 * default, or fallbackColor when fromPreferences is false.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class IslandTrackColorProvider implements ComposeFunction {
   public boolean fromPreferences;
   public long fallbackColor;

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      boolean fromPreferences = this.fromPreferences;
      long fallbackColor = this.fallbackColor;
      Controller modifier = (Controller)modifierArg;
      Event composer = (Event)composerArg;
      ((Integer)changedArg).getClass();
      modifier.getClass();
      // Must pair with the endGroup call below, which every path through the body reaches.
      composer.startGroup(-482473527);
      long color;
      if (fromPreferences) {
         SharedPreferences prefs = PrefsFlags.prefs;
         color = ColorUtils.colorOf(4290807036L);
         if (PrefsFlags.isEnabled()) {
            ColorValue stored = (ColorValue)PrefsFlags.secondFlow.getValue();
            if (stored != null) {
               color = stored.packed;
            }
         }
      } else {
         color = fallbackColor;
      }

      ColorValue[] colors = new ColorValue[2];
      ListState animated = StateKt.rememberState(color, null, "island-track", composer, 384, 10);
      // Each stop is scaled by its own fraction times 1.0F, which leaves the fraction unchanged.
      colors[0] = ColorValue.of(ColorValue.scaled(ColorValue.fraction(fallbackColor) * 1.0F, fallbackColor));
      long animatedColor = ((ColorValue)animated.getValue()).packed;
      colors[1] = ColorValue.of(ColorValue.scaled(ColorValue.fraction(((ColorValue)animated.getValue()).packed) * 1.0F, animatedColor));
      List gradientColors = ArrayUtils.listOf(colors);
      Controller result = DrawModifiers.withOffsetAlignment(modifier, new GradientBrush(gradientColors, null, 0L, 9187343241974906880L));
      composer.endGroup(false);
      return result;
   }
}
