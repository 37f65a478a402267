/*
 * A base g60 element whose key is b6.m1. It supports lookup with n and removal with u, either by
 * that exact key or by a j60 key that wraps it together with a cast function. A j60 matches when
 * it is this element's key or names it as its q. Its p function then decides whether this instance
 * qualifies. x wraps this instance in an ln1 limited to the given parallelism.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.DebugStringsKt;

public abstract class k60 extends e1 implements g60 {
   public static final j60 q_2;

   static {
      b6 baseKey = b6.m1;
      m50 castFunction = new m50((byte)4);
      j60 companionKey = new j60();
      companionKey.p = castFunction;
      companionKey.q = baseKey;
      // The fence publishes the filled-in key before it becomes visible through the static field.
      VarHandle.storeStoreFence();
      q_2 = companionKey;
   }

   public k60() {
      super(0);
      this.p = b6.m1;
   }

   @Override
   public final g60 n(h60 key) {
      if (key instanceof j60) {
         j60 contextKey = (j60)key;
         h60 ownKey = this.p;
         // A key unrelated to this element's key gives null without calling p.
         if (ownKey != contextKey && contextKey.q != ownKey) {
            return null;
         }

         g60 element = (g60)contextKey.p.h(this);
         if (element != null) {
            return element;
         }
      } else if (b6.m1 == key) {
         return this;
      }

      return null;
   }

   public void r(i60 context, Runnable block) {
      v60.Y.r(context, block);
   }

   public void t(i60 context, Runnable block) {
      qv1.K(this, context, block);
   }

   @Override
   public String toString() {
      return new StringBuilder(this.getClass().getSimpleName()).append('@').append(DebugStringsKt.getHexAddress(this)).toString();
   }

   @Override
   public final i60 u(h60 key) {
      i60 result = this;
      if (key instanceof j60) {
         j60 contextKey = (j60)key;
         h60 ownKey = this.p;
         if (ownKey != contextKey && contextKey.q != ownKey) {
            return this;
         }

         // When p rejects this instance, the context is kept unchanged.
         if ((g60)contextKey.p.h(this) == null) {
            return result;
         }
      } else if (b6.m1 != key) {
         return result;
      }

      // On a match the element is removed, and pq0.p is returned in place of this.
      result = pq0.p;
      return result;
   }

   public boolean w(i60 context) {
      return !(this instanceof tt3);
   }

   public k60 x(int parallelism) {
      zu.n(parallelism);
      ln1 limited = new ln1();
      pg0 delay;
      if (this instanceof pg0) {
         delay = (pg0)this;
      } else {
         delay = null;
      }

      // Falls back to if0.a when this instance is not itself a pg0.
      limited.X = delay == null ? if0.a : delay;
      limited.Y = this;
      limited.Z = parallelism;
      limited.U0 = new mp1();
      limited.V0 = new Object();
      VarHandle.storeStoreFence();
      return limited;
   }
}
