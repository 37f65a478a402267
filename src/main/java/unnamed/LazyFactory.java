/*
 * Static entry point into Kotlin's lazy with an explicit thread-safety mode, under the name the
 * callers use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }
}
