/*
 * One segment of a channel's cell storage, owned by the MailService queue. Each cell takes two
 * slots in one AtomicReferenceArray. cleanCell moves a waiting cell into a done state with
 * compare-and-set, clears its element, and can ask the queue to resume the waiter at the cell's
 * global index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends Segment {
    public final MailService queue;
    // Two entries per cell: the element state, then the cell state
    public final AtomicReferenceArray slots;

    public ChannelSegment(long id, ChannelSegment prev, MailService queue, int counter) {
        super(id, prev, counter);
        this.queue = queue;
        // Cell 3, for example, uses slots 6 and 7.
        this.slots = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int segmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    public final void setElementState(int index, Object value) {
        this.slots.set(index * 2, value);
    }

    public final Object getCell(int index) {
        return this.slots.get((index * 2) + 1);
    }

    public final void setCell(int index, CellMarker value) {
        this.slots.set((index * 2) + 1, value);
    }

    public final boolean casCell(int index, Object expected, Object update) {
        return this.slots.compareAndSet((index * 2) + 1, expected, update);
    }

    public final void releaseSlot(int index, boolean resume) {
        if (resume) {
            // The global cell index is id * SEGMENT_SIZE + index. With a segment size of 32,
            // segment 2, cell 5 maps to 69.
            this.queue.resumeWaiter((this.id * ChannelConstants.SEGMENT_SIZE) + index);
        }
        // Runs whether or not a waiter was resumed.
        cleanPrev();
    }

    @Override
    public final void cleanCell(int index, SyncOptions syncOptions) {
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // An index at or past the segment size refers to the same cell offset by one segment size,
        // and it selects DONE_RCV instead of DONE_SND.
        boolean upper = index >= segmentSize;
        int slot = upper ? index - segmentSize : index;
        this.slots.get(slot * 2);
        while (true) {
            Object cell = getCell(slot);
            if ((cell instanceof Waiter) || (cell instanceof WaiterHolder)) {
                // If the CAS loses to another thread, the loop reads the cell again. Only a
                // winning CAS clears the element and releases the slot.
                if (casCell(slot, cell, upper ? ChannelConstants.DONE_RCV : ChannelConstants.DONE_SND)) {
                    setElementState(slot, null);
                    // A waiter is resumed only for a lower index.
                    releaseSlot(slot, upper ^ true);
                    if (upper) {
                        this.queue.getClass();
                    }
                    return;
                }
            } else {
                // A cell that is already done only needs its element cleared.
                if (cell == ChannelConstants.DONE_RCV || cell == ChannelConstants.DONE_SND) {
                    setElementState(slot, null);
                    if (upper) {
                        this.queue.getClass();
                    }
                    return;
                }
                if (cell != ChannelConstants.INTERRUPTED_SEND && cell != ChannelConstants.INTERRUPTED_RCV) {
                    // Buffered, in-buffer and closed cells are left untouched. Any state not
                    // listed here is reported through StateErrors.fail.
                    if (cell != ChannelConstants.IN_BUFFER && cell != ChannelConstants.BUFFERED && cell != ChannelConstants.CLOSED) {
                        StateErrors.fail(cell, "unexpected state: ");
                        return;
                    }
                    return;
                }
            }
        }
    }
}
