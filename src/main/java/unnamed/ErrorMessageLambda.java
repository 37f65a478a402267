/*
 * Builds the arguments for xb1.D from stored settings when the changed-bits check passes, and
 * calls composer.U() otherwise. An extra modifier is prepared only when cache is set. A label
 * using the default_error_message string is attached when isError is true. The colour comes from
 * palette.j for errors and from palette.i otherwise, and everything is then passed on with an hd2
 * content block.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.raldevex.mailctrl.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ErrorMessageLambda implements u01 {
   public vz cache;
   public rz1 controller;
   public vz cacheA;
   public vz cacheB;
   public vz cacheC;
   public LayoutFactory layoutFactory;
   public String message;
   public boolean isError;
   public byte variant;
   public boolean dismissible;
   public tx3 icon;
   public k12 invoker;
   public q01 modifierProvider;
   public boolean isEnabled;
   public int maxLines;
   public jo3 textStyle;
   public hg1 shape;
   public rl3 palette;
   public fg1 typography;

   @Override
   public final Object d(Object composerObject, Object changedObject) {
      t11 composer = (t11) composerObject;
      int changed = ((Number) changedObject).intValue();
      rl3 palette = this.palette;
      vz cache = this.cache;
      boolean isError = this.isError;
      if (com.raldevex.mailctrl.R(changed & 1, (changed & 3) != 2)) {
         rz1 controller = this.controller;
         rz1 modifier = Modifier.Companion;
         if (cache != null) {
            // Both branches call a0 with their own key and end with p(false), so each path is
            // bracketed the same way.
            composer.a0(-903490605);
            Object remembered = composer.O();
            // The t72 is created once and stored with j0 when O() returns the Composer.Empty marker; later
            // calls reuse the stored object.
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new t72((byte) 4);
               composer.j0(remembered);
            }

            // yc2.A(composer) is the second of mm0.L's four floats, with 13 as the final argument;
            // the other three floats are 0.
            modifier = mm0.L(z53.b(modifier, true, (q01) remembered), 0.0F, yc2.A(composer), 0.0F, 0.0F, 13);
            composer.p(false);
         } else {
            composer.a0(-903106918);
            composer.p(false);
         }

         rz1 combined = controller.d(modifier);
         String errorMessage = q82.s(R.string.default_error_message, composer);
         // The label reuses errorMessage and is added through z53.b with false, after the
         // controller's modifier has been combined.
         if (isError) {
            j3 errorLabel = new j3((byte) 21);
            errorLabel.q = errorMessage;
            VarHandle.storeStoreFence();
            combined = z53.b(combined, false, errorLabel);
         }

         rz1 sized = ma3.a(combined, 280.0F, 56.0F);
         long color;
         if (isError) {
            color = palette.j;
         } else {
            color = palette.i;
         }

         ae3 colorValue = new ae3(color);
         String message = this.message;
         q01 modifierProvider = this.modifierProvider;
         boolean dismissible = this.dismissible;
         jo3 textStyle = this.textStyle;
         hg1 shape = this.shape;
         fg1 typography = this.typography;
         boolean isEnabled = this.isEnabled;
         int maxLines = this.maxLines;
         byte variant = this.variant;
         tx3 icon = this.icon;
         k12 invoker = this.invoker;
         vz cacheA = this.cacheA;
         vz cacheB = this.cacheB;
         vz cacheC = this.cacheC;
         LayoutFactory layoutFactory = this.layoutFactory;
         // hd2 receives the message, the flags, icon, invoker, palette, layoutFactory and all four
         // vz caches. The fence orders these writes before dv.L wraps the block.
         hd2 content = new hd2((byte) 0);
         content.a1 = message;
         content.q = dismissible;
         content.X = isEnabled;
         content.Y = icon;
         content.Z = invoker;
         content.U0 = isError;
         content.V0 = cache;
         content.W0 = cacheA;
         content.X0 = cacheB;
         content.b1 = cacheC;
         content.Y0 = palette;
         content.Z0 = layoutFactory;
         VarHandle.storeStoreFence();
         xb1.D(message, modifierProvider, sized, dismissible, textStyle, shape, typography, isEnabled, maxLines, variant, icon, null, invoker, colorValue, dv.L(-1189274459, content, composer), composer, 0);
      } else {
         composer.U();
      }

      return Unit.INSTANCE;
   }
}
