/*
 * s(job) derives a Throwable from parent.P(). A kd1 state with a non-null c() takes priority; a cz
 * state yields its field a; any other state falls back to job.p().
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends qt {
   public zy parent;

   public AwaitContinuation(int mode, Continuation<Object> delegate) {
      super(mode, delegate);
   }

   @Override
   public final String B() {
      return "AwaitContinuation";
   }

   @Override
   public final Throwable s(ld1 job) {
      Object state = this.parent.P();
      if (state instanceof kd1) {
         Throwable cause = ((kd1) state).c();
         if (cause != null) {
            return cause;
         }
      }

      return (Throwable) (state instanceof cz ? ((cz) state).a : job.p());
   }
}
