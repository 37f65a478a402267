/*
 * A callback whose d forwards its two stored objects and its long to one of three static calls,
 * chosen by kind: 0 goes to AbstractDecoder.ConversationRow, 1 to CryptoMailSupport.o, and
 * anything else to o9.a. The first argument of d is cast to t11 and passed on, updateChangedFlags(1) is always
 * added, and d always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TaskInvoker implements u01 {
   public final byte kind;
   public Object first;
   public Object second;
   public long time;

   /**
    * Always sets kind 1, so d routes the two strings and caps to CryptoMailSupport.o; marker is
    * not stored.
    */
   public TaskInvoker(String create, String timestamp, long caps, int marker) {
      super();
      this.kind = (byte)1;
      this.first = create;
      this.second = timestamp;
      this.time = caps;
   }

   /**
    * Leaves first, second and time unset, so the caller must fill them with the types the chosen
    * branch of d casts to.
    */
   public TaskInvoker(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object d(Object composerArg, Object changedArg) {
      byte currentKind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(currentKind) {
      case 0:
         String rowFirst = (String)this.first;
         String rowSecond = (String)this.second;
         long rowTime = this.time;
         t11 rowComposer = (t11)composerArg;
         AbstractDecoder.ConversationRow(rowFirst, rowSecond, rowTime, rowComposer, RecomposeScopeImplKt.updateChangedFlags(1));
         break;
      case 1:
         String cryptoFirst = (String)this.first;
         String cryptoSecond = (String)this.second;
         long cryptoTime = this.time;
         t11 cryptoComposer = (t11)composerArg;
         CryptoMailSupport.o(cryptoFirst, cryptoSecond, cryptoTime, cryptoComposer, RecomposeScopeImplKt.updateChangedFlags(1));
         break;
      // Any kind other than 0 or 1 lands here and expects a z82 and a Controller.
      default:
         z82 content = (z82)this.first;
         Controller controller = (Controller)this.second;
         long value = this.time;
         t11 composer = (t11)composerArg;
         o9.a(content, controller, value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      }

      return unit;
   }
}
