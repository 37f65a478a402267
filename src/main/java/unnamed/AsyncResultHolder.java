/*
 * Plain holder of a qg2 callback, an AtomicReference result and a pending flag.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncResultHolder {
    public MutableFloatState callback;
    public AtomicReference result;
    public boolean pending;
}
