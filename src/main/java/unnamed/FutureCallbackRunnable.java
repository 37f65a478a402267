/*
 * Moves a finished future's outcome into a CancellableContinuationImpl; completer and future must
 * be set before run. A cancelled future cancels the completer; otherwise the value is resumed, or
 * an ExecutionException's cause is resumed as a failure. Mode 0 waits in its own loop, while any
 * other mode uses FutureValues.getUninterruptibly.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import kotlinx.coroutines.CancellableContinuationImpl;
import java.util.concurrent.Future;

public final class FutureCallbackRunnable implements Runnable {
    public CancellableContinuationImpl completer;
    public ObservableFuture future;
    /**
     * Chooses the branch in run: 0, or any other value for the default path.
     */
    public final byte mode;

    public FutureCallbackRunnable(byte b) {
        this.mode = b;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CancellableContinuationImpl completer = this.completer;
                ObservableFuture future = this.future;
                Object obj = future;
                // For a cancelled future, get is never called; completer.cancel(null) runs
                // instead.
                if (!future.isCancelled()) {
                    boolean interrupted = false;
                    // Waits without giving up on interrupts, restoring the flag afterwards.
                    while (true) {
                        try {
                            obj = future.get();
                            break;
                        } catch (InterruptedException e) {
                            // The interrupt is remembered and get is called again, so an interrupt
                            // cannot end the wait.
                            interrupted = true;
                        } catch (ExecutionException e2) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            Throwable cause = e2.getCause();
                            // A null cause makes this getClass throw NullPointerException, whereas
                            // the default mode throws NullResultException.
                            cause.getClass();
                            // The failure carries the unwrapped cause, not the ExecutionException.
                            completer.resumeWith(ResultKt2.createFailure(cause));
                            return;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            // Any other throwable propagates after the interrupt flag is restored.
                            throw th;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    completer.resumeWith(obj);
                    return;
                } else {
                    completer.cancel(null);
                    return;
                }
            }
            default: {
                CancellableContinuationImpl completer = this.completer;
                Future future = this.future;
                if (future.isCancelled()) {
                    completer.cancel(null);
                } else {
                    try {
                        completer.resumeWith(FutureValues.getUninterruptibly(future));
                    } catch (ExecutionException e3) {
                        Throwable cause2 = e3.getCause();
                        // With no cause, run throws a NullResultException whose stack trace is
                        // passed through Coroutines.sanitizeStackTrace, and completer is never
                        // resumed.
                        if (cause2 == null) {
                            NullResultException exception = new NullResultException();
                            Coroutines.sanitizeStackTrace(exception, Coroutines.class.getName());
                            throw exception;
                        }
                        completer.resumeWith(ResultKt2.createFailure(cause2));
                    }
                }
                return;
            }
        }
    }
}
