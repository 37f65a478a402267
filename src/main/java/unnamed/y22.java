/*
 * A kotlinx.coroutines Mutex created unlocked, under the short name the callers create it by.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

public class y22 extends MutexImpl {
    public y22() {
        super(false);
    }
}
