/*
 * Library-internal segment of a kotlinx.coroutines semaphore's waiting queue (SemaphoreSegment):
 * its id, the previous segment and the count of pointers to it, as the app's copies create it.
 */
package unnamed;

public final class PermitSegment {
    public final long id;
    public PermitSegment prev;
    public int pointers;

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
