/*
 * Exposes one static local key whose default value comes from a DefaultFactory.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final LocalKey sharedScheduler;
    
    static {
        sharedScheduler = Locals.staticOf(new DefaultFactory((byte) 12));
    }
}
