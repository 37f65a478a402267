/*
 * Batches edit operations and writes them into an OpWriter's buffer only when something forces a
 * flush. Consecutive removals at the same start index merge into one range. Pops made while no
 * item is pending are counted, and pending items wait in a list until they are emitted together as
 * one array op. Each emit writes an op object and then stores its int arguments at data[pos -
 * frame.start] of the buffer's last frame. flushRemove calls flushPending first, so queued pops
 * and items always reach the buffer before the range or shift op that follows them.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingWriter {
    public OpWriter writer;
    public Event sink;
    public Source3 source;

    public boolean hasPending;

    /**
     * Last position written by seek; later seeks emit only the forward distance from here.
     */
    public int position;
    /**
     * A value of -1 means no plain range is queued, which sends flushRemove down the move branch
     * that uses moveFrom and moveTo.
     */
    public int removeStart;
    public int removeCount;
    public int moveFrom;
    public int moveTo;

    public boolean inRemove;

    public int pendingCount;
    public ArrayList pendingItems;

    public final void pop() {
        // Queued removals are flushed before the pop is handled, keeping the op order intact.
        this.flushRemove();
        ArrayList items = this.pendingItems;
        boolean isEmpty = items.isEmpty();
        // While an item is still pending, a pop just drops the newest one and records nothing;
        // otherwise pendingCount grows, so three such pops emit one op with count 3.
        if (!isEmpty) {
            items.remove(items.size() - 1);
            return;
        }
        this.pendingCount++;
    }

    public final void flushPending() {
        ArrayList items = this.pendingItems;
        int count = this.pendingCount;
        OpWriter writer = this.writer;
        if (count > 0) {
            Buffer buffer = writer.buffer;
            buffer.write(Op.INSTANCE);
            int[] data = buffer.data;
            Frame currentFrame = buffer.frames[buffer.frameCount - 1];
            // The op's argument slot is indexed relative to the start of the current frame, which
            // is the last entry in frames.
            data[buffer.pos - currentFrame.start] = count;
            this.pendingCount = 0;
        }

        boolean isEmpty = items.isEmpty();
        if (!isEmpty) {
            int size = items.size();
            Object[] objects = new Object[size];
            // Items are copied in insertion order. The array op is written only for a non-empty
            // array, which always holds here because the list was non-empty.
            for (int i = 0; i < size; i++)
                objects[i] = items.get(i);

            writer.getClass();
            Buffer buffer1 = writer.buffer;
            if (objects.length != 0) {
                buffer1.write(ArrayOp.INSTANCE);
                ArrayOps.writeAll(buffer1, 0, objects);
            }

            items.clear();
        }
    }

    public final void seek(boolean twoStage) {
        Event event = this.sink;
        Stream stream = event.stream;
        int position;
        if (twoStage)
            position = stream.end;
        else
            position = stream.start;

        int delta = position - this.position;
        boolean condition1 = delta >= 0;
        // A backward seek is only logged. Because delta is negative, nothing is written and
        // position stays at its old value.
        if (!condition1) {
            Logger2.log("Tried to seek backward");
        }

        if (delta > 0) {
            OpWriter writer = this.writer;
            Buffer buffer1 = writer.buffer;
            buffer1.write(SeekOp.INSTANCE);
            int[] data = buffer1.data;
            Frame frame = buffer1.frames[buffer1.frameCount - 1];
            // For example, with position 4 and a target of 10, a seek op with argument 6 is
            // written and position becomes 10; a delta of zero writes nothing.
            data[buffer1.pos - frame.start] = delta;
            this.position = position;
        }
    }

    public final void flushRemove() {
        int count = this.removeCount;
        if (count > 0) {
            int start = this.removeStart;
            if (start >= 0) {
                this.flushPending();
                OpWriter writer = this.writer;
                Buffer buffer1 = writer.buffer;
                buffer1.write(RangeOp.INSTANCE);
                int[] data = buffer1.data;
                Frame currentFrame = buffer1.frames[buffer1.frameCount - 1];
                int i = buffer1.pos - currentFrame.start;
                // A range op stores start and count in two consecutive slots; removeStart is then
                // reset to -1.
                data[i] = start;
                data[i + 1] = count;
                this.removeStart = -1;
            } else {
                int moveTo = this.moveTo;
                int moveFrom = this.moveFrom;
                this.flushPending();
                OpWriter writer = this.writer;
                Buffer buffer1 = writer.buffer;
                buffer1.write(ShiftOp.INSTANCE);
                int[] data = buffer1.data;
                Frame currentFrame = buffer1.frames[buffer1.frameCount - 1];
                int i = buffer1.pos - currentFrame.start;
                // A shift op stores from, to and count in three slots, and both move fields are
                // reset to -1 afterwards.
                data[i + 1] = moveTo;
                data[i] = moveFrom;
                data[i + 2] = count;
                this.moveFrom = -1;
                this.moveTo = -1;
            }

            this.removeCount = 0;
        }
    }

    public final void removeRange(int index, int count) {
        // A count of zero or less is a no-op and leaves any queued removal untouched.
        if (count <= 0) {
            return;
        }

        boolean condition1 = index >= 0;
        // A negative index is only logged and is still queued.
        if (!condition1) {
            Logger2.log("Invalid remove index " + index);
        }

        // Removals at the same index merge: removeRange(5, 2) followed by removeRange(5, 3) later
        // emits one range op with start 5 and count 5. A different index flushes the queued range
        // first.
        if (this.removeStart == index) {
            this.removeCount += count;
            return;
        } else {
            this.flushRemove();
            this.removeStart = index;
            this.removeCount = count;
            return;
        }
    }
}
