/*
 * A job that forwards channel operations to a MailService delegate: iteration, sending, receiving
 * and folding all go straight to it. Cancellation cancels the delegate first and then this job,
 * and completion closes the delegate with a null cause. A failure goes to the delegate first and
 * is reported through handleException only when cancelWith returns false and cancellation did not
 * already handle it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeferredJob extends BaseCoroutine implements ReceiveSide, SendSide {
    /**
     * Must be set before any method runs, since every operation dereferences it.
     */
    public MailService delegate;

    public DeferredJob(SyncOptions syncOptions, boolean active) {
        super(syncOptions, active);
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        delegate.cancelWith(cause, true);
        cancelImpl(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellation built from cancellationMessage() and this
        // job; an already cancelled job does nothing.
        cancelInternal(cause == null ? new JobCancellation(cancellationMessage(), null, this) : cause);
    }

    @Override
    public final Object fold(Continuation operation, Object initial) {
        return delegate.send(operation, initial);
    }

    @Override
    public final void handleFailure(Throwable cause, boolean handledCancellation) {
        if (!delegate.cancelWith(cause, false) && !handledCancellation) {
            ContextKt.handleException(context, cause);
        }
    }

    @Override
    public final ReceiveIterator iterator() {
        return delegate.iterator();
    }

    @Override
    public final void completeWith(Object debugIndex) {
        // Closes the delegate with a null cause whatever value is passed.
        Unit result = (Unit) debugIndex;
        delegate.close(null);
    }

    // Installs the handler, or runs it at once when the delegate is already closed.
    public final void registerHandler(Transaction handler) {
        MailService delegate = this.delegate;
        delegate.getClass();
        // Fast path: takes the handler slot when it is still empty.
        if (UnsafeAccess.UNSAFE.compareAndSwapObject(delegate, MailService.HANDLER_OFFSET, null, handler)) {
            return;
        }
        Object current;
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = MailService.HANDLER_OFFSET;
            current = unsafe.getObjectVolatile(delegate, offset);
            Marker closedMarker = ChannelSymbols.CLOSED_NO_HANDLER;
            // Any value other than CLOSED_NO_HANDLER ends the retry loop; only a successful swap
            // to HANDLER_INVOKED runs the handler, so it runs at most once.
            if (current != closedMarker) {
                break;
            }
            if (unsafe.compareAndSwapObject(delegate, offset, closedMarker, ChannelSymbols.HANDLER_INVOKED)) {
                handler.invoke(delegate.getCloseCause());
                return;
            }
        }
        // The two remaining cases report an error: a handler already ran, or another handler still
        // holds the slot.
        if (current == ChannelSymbols.HANDLER_INVOKED) {
            ErrorLog.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        ErrorLog.illegalStateWithValue(current, "Another handler is already registered: ");
    }

    @Override
    public final Object getState$kotlinx_coroutines_core() {
        return delegate.tryReceive();
    }

    @Override
    public final Object resumeWith(Object result) {
        Object handleSuspendedState = delegate.trySend(result);
        return handleSuspendedState;
    }

    @Override
    public final Object getResult(Continuation c) {
        return delegate.receive(c);
    }

    @Override
    public final Object awaitInternal$kotlinx_coroutines_core(ParallelArrayCollector instance) {
        MailService delegate = this.delegate;
        delegate.getClass();
        Object received = MailService.receiveCatching(delegate, instance);
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        return received;
    }
}
