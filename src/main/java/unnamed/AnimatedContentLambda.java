/*
 * Runs only when the changed-bits check passes; its second argument is false only when the low two
 * bits equal 2, and in that case composer.U() is called instead. It resolves two jo3 styles with
 * hs3.a and provides the outer one through TextKt.getLocalTextStyle().a. It then runs zu.a with an hc3 body holding
 * enter, exit, content, the inner style and both sizes.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import androidx.compose.material3.TextKt;

public final class AnimatedContentLambda implements u01 {
   public vz content;
   public vz enter;
   public vz exit;
   public long initialSize;
   public long targetSize;

   @Override
   public final Object d(Object composerObject, Object changedObject) {
      t11 composer = (t11) composerObject;
      int changed = ((Number) changedObject).intValue();
      if (com.raldevex.mailctrl.R(changed & 1, (changed & 3) != 2)) {
         jo3 outerStyle = hs3.a(kc3.h, composer);
         jo3 innerStyle = hs3.a(kc3.b, composer);
         qq2 provided = TextKt.getLocalTextStyle().a(outerStyle);
         vz enter = this.enter;
         vz exit = this.exit;
         vz content = this.content;
         long initialSize = this.initialSize;
         long targetSize = this.targetSize;
         hc3 body = new hc3();
         body.p = enter;
         body.q = exit;
         body.X = content;
         body.Y = innerStyle;
         body.Z = initialSize;
         body.U0 = targetSize;
         VarHandle.storeStoreFence();
         zu.a(provided, dv.L(969655473, body, composer), composer, 56);
      } else {
         composer.U();
      }

      return Unit.INSTANCE;
   }
}
