/*
 * WorkManager's work launcher as its start job reads it: payload is the processor work is
 * started on.
 */
package unnamed;

public final class ProcessorRef {
    public Object payload;
}
