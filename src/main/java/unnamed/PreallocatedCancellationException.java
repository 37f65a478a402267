/*
 * Cancellation exception that never records a real stack: fillInStackTrace installs a stack trace
 * array held by another class, picked by kind, and returns this.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class PreallocatedCancellationException extends CancellationException {
    public final byte kind;

    public PreallocatedCancellationException(final String message, final byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Throwable's constructor calls this before kind is assigned, so that first call always
        // takes case 0.
        switch (this.kind) {
            case 0 -> {
                this.setStackTrace(TextLayoutSupport.emptyStackTrace);
                return this;
            }
            case 1 -> {
                this.setStackTrace(AbstractDecoder.emptyStackTrace);
                return this;
            }
            default -> {
                this.setStackTrace(CancellationSupport.emptyStackTrace);
                return this;
            }
        }
    }
}
