/*
 * Adapts three kinds of cancellation target to one CompletionHandler, with kind deciding how
 * future is cast and released. future is assigned after construction and must hold an object of
 * the type kind names, or the cast in invoke fails.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.ScheduledFuture;

// kind: 0 = scheduled future, 1 = user supplied handler, 2 = disposable handle
public final class CancelHandlerWrapper implements CompletionHandler {
   public Object future;
   public final byte kind;

   public CancelHandlerWrapper(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void invoke(Throwable cause) {
      switch (this.kind) {
         // cancel(false) stops a pending task without interrupting one that is already running.
         case 0:
            ((ScheduledFuture) this.future).cancel(false);
            return;
         case 1:
            ((UserCancelHandler) this.future).onCancel(cause);
            return;
         default:
            ((DisposableHandle) this.future).dispose();
            return;
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0: {
            StringBuilder builder = new StringBuilder("CancelFutureOnCancel[");
            builder.append((ScheduledFuture) this.future);
            builder.append(']');
            return builder.toString();
         }
         case 1:
            // The label shows the handler's simple class name next to this wrapper's own address,
            // not the handler's address.
            return "CancelHandler.UserSupplied[" + ((UserCancelHandler) this.future).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
         default:
            return "DisposeOnCancel[" + (DisposableHandle) this.future + "]";
      }
   }
}
