/*
 * A waiting caller: the future to complete and who asked.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class ListenerEntry {
    public ResolvableFuture future;
    public Object owner;
}
