/*
 * Supplies two fixed continuations chosen by kind. COMPLETED, kind 0, throws IllegalStateException
 * from getContext and resumeWith and prints that same message; EMPTY and any other kind report
 * EmptyContext, ignore resumeWith and use the default toString.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationState implements Continuation {
    public static final ContinuationState COMPLETED = new ContinuationState((byte) 0);
    public static final ContinuationState EMPTY = new ContinuationState((byte) 1);

    @Override
    public final CoroutineContext getContext() {
      switch (this.kind) {
        case 0:
          throw new IllegalStateException("This continuation is already complete");
        default:
          return EmptyCoroutineContext.INSTANCE;
      }
    }

   @Override
   public final void resumeWith(Object value) {
     switch (this.kind) {
       // Kind 0 always throws here, while other kinds accept the value and drop it.
       case 0:
         throw new IllegalStateException("This continuation is already complete");
       default:
         break;
     }

   }

   private void discard(Object value) {
   }

    @Override
    public final String toString() {
      switch (this.kind) {
        case 0:
         return  "This continuation is already complete";
        default:
          return super.toString();
      }
   }

   public ContinuationState(byte kind) {
      this.kind = kind;
   }

   public final byte kind;
 }
