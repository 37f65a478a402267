/*
 * Value describing a selection anchor by direction, text offset and selectable id, with field-wise
 * equality, hashing and toString.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class AnchorInfo {
    public final ResolvedTextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnchorInfo)) return false;
        AnchorInfo that = (AnchorInfo) o;
        // direction is compared with ==, so two distinct direction objects count as different even
        // if they are equal. offset and selectableId must match exactly.
        return this.direction == that.direction
                && this.offset == that.offset
                && this.selectableId == that.selectableId;
    }

    @Override
    public final int hashCode() {
        // direction must be non-null, or hashCode throws. Its hash times 31 is mixed with offset,
        // and then the id's hash is added.
        int result = this.direction.hashCode() * 31;
        int mixed = Hashing.mix(this.offset, result, 31);
        return Long.hashCode(this.selectableId) + mixed;
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction
                + ", offset=" + this.offset
                + ", selectableId=" + this.selectableId + ")";
    }
}
