/*
 * Plain holder of a qg2 callback, an AtomicReference result and a pending flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncResultHolder {
    public qg2 callback;
    public AtomicReference result;
    public boolean pending;
}
