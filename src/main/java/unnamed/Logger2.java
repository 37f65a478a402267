/*
 * Compose runtime's internal error reporting: runtimeCheck's immediate error and
 * composeRuntimeError.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;

/**
 * Passes Compose runtime error messages to ComposerKt: three methods call
 * composeImmediateRuntimeError with the message, and runtimeError calls composeRuntimeError.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }

    public static void illegalState(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }

    public static void fail(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }

    /**
     * Hands back composeRuntimeError's declared Void result unchanged.
     */
    public static Void runtimeError(String message) {
        return ComposerKt.composeRuntimeError(message);
    }
}
