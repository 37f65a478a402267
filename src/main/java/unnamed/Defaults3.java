/*
 * Creates three shared defaults once at class load: a channel value, a kind-3 DispatchFunction and
 * the result of zu.E().
 */
package unnamed;

public abstract class Defaults3 {
   public static final rr3 channelDefaults = xb1.D1(0, 7, null);
   public static final DispatchFunction tagDefault;
   public static final ye0 scopeDefault;

   static {
      tagDefault = new DispatchFunction((byte)3);
      scopeDefault = zu.E();
   }
}
