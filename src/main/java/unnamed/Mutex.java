/*
 * A kotlinx.coroutines Mutex created unlocked, under the name the stores create it by; it is a
 * real kotlinx.coroutines.sync.Mutex.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

public class Mutex extends MutexImpl {
    public Mutex() {
        super(false);
    }
}
