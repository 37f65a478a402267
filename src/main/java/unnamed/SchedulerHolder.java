/*
 * Exposes one static local key whose default value comes from a DefaultFactory.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SchedulerHolder {
    public static final ProvidableCompositionLocal sharedScheduler;
    
    static {
        sharedScheduler = Locals.staticOf(new DefaultValueFactory((byte) 12));
    }
}
