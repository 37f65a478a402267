/*
 * A value created by its factory on first use, once, under a lock (the library's synchronized
 * lazy).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class mi3 implements Lazy {
    private final Lazy value;

    public mi3(Function0 factory) {
        this.value = LazyKt.lazy(factory);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    @Override
    public boolean isInitialized() {
        return value.isInitialized();
    }
}
