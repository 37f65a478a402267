/*
 * A command that replaces the buffer's composing region with the span from start to end, clamped
 * to the text length, and compares by value on those two bounds.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        // Any existing composition is dropped first, so when the new bounds collapse to one point
        // the buffer has no composing region.
        boolean composing = buffer.hasComposition$ui_text_release();
        if (composing) {
            buffer.commitComposition$ui_text_release();
        }
        int length = buffer.getLength$ui_text_release();
        // Clamping to [0, text.c()] and then ordering the pair: with text.c() 5, start 7 and end 2
        // become 5 and 2, and buffer.e receives (2, 5).
        int clampedStart = RangesKt.coerceIn(this.start, 0, length);
        int clampedEnd = RangesKt.coerceIn(this.end, 0, length);
        if (clampedStart != clampedEnd) {
            if (clampedStart < clampedEnd) {
                buffer.setComposition$ui_text_release(clampedStart, clampedEnd);
            } else {
                buffer.setComposition$ui_text_release(clampedEnd, clampedStart);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand command = (SetComposingRegionCommand) other;
        if (this.start != command.start) {
            return false;
        }
        return this.end == command.end;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields as equals; for example, (2, 5) gives 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return dh1.n("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
