/*
 * Tuning values and sentinel markers shared by the semaphore code. The spin-cycle limit and
 * segment size are read once at class load from their system properties through
 * SystemProps.readInt, and each Marker is a distinct named object.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = SystemProps.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Marker PERMIT = new Marker("PERMIT");
    public static final Marker TAKEN = new Marker("TAKEN");
    public static final Marker BROKEN = new Marker("BROKEN");
    public static final Marker CANCELLED = new Marker("CANCELLED");
    public static final int SEGMENT_SIZE = SystemProps.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
