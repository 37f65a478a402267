/*
 * Snapshot of one pointer's current and previous state plus scroll, scale and pan data, where only
 * consumption and the historical fields can change. A change with a parent hands all consumption
 * reads and writes up the parent chain, so linked changes share the root's state; getHistorical
 * and toString build on these rules.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Own consumption flags are used only when parent is null; isConsumed counts this change as
     * consumed if either flag is true.
     */
    public boolean consumed;
    public boolean pendingConsumed;
    public final byte type;
    /**
     * May be null; getHistorical then returns the shared empty list instead.
     */
    public ArrayList historical;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * Zero unless set by the constructor that takes a historical list.
     */
    public long historicalUptime;
    /**
     * When set, consumption is resolved by walking up parents to the first change without one.
     */
    public PointerInputChange parent;

    public PointerInputChange(final long id, final long uptimeMillis, final long position, final boolean down,
                              final float pressure, final long previousUptimeMillis, final long previousPosition,
                              final boolean previousDown, final boolean isInitiallyConsumed, final int type,
                              final long scrollDelta, final float scaleFactor, final long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = down;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousDown;
        // Narrowed to a byte, so type values outside -128 to 127 wrap, e.g. 300 is stored as 44.
        this.type = (byte)type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalUptime = 0L;
        // Both flags start equal, from the same argument.
        this.consumed = isInitiallyConsumed ? true : false;
        this.pendingConsumed = isInitiallyConsumed;
    }

    public PointerInputChange(final long id, final long uptimeMillis, final long position, final boolean down,
                              final float pressure, final long previousUptimeMillis, final long previousPosition,
                              final boolean previousDown, final int type, final ArrayList historicalList,
                              final long scrollDelta, final float scaleFactor, final long panOffset, final long historicalUptime) {
        // This constructor never starts consumed and stores the given list reference as
        // historical.
        this(id, uptimeMillis, position, down, pressure, previousUptimeMillis, previousPosition, previousDown,
                false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historicalList;
        this.historicalUptime = historicalUptime;
    }

    public final List getHistorical() {
        List historical = this.historical;
        if (historical != null) {
            return historical;
        } else {
            return ImmutableEmptyList.INSTANCE;
        }
    }

    public final boolean isConsumed() {
        PointerInputChange parent = this.parent;
        if (parent != null) {
            // Delegates recursively, so a child's own flags are ignored while it has a parent.
            return parent.isConsumed();
        } else {
            return this.consumed || this.pendingConsumed;
        }
    }

    public final void consume() {
        PointerInputChange parent = this.parent;
        // A child marks only the root of its chain; its own flags stay as they were.
        if (parent == null) {
            this.consumed = true;
            this.pendingConsumed = true;
        } else {
            if (parent != null) {
                parent.consume();
            }

        }
    }

    @Override
    public final String toString() {
        String idText = Bits.formatId(this.id);
        String positionText = Boxing.formatOffset(this.position);
        String previousPositionText = Boxing.formatOffset(this.previousPosition);
        // Reports the consumption resolved through the parent chain, not this object's own flags.
        boolean consumedNow = this.isConsumed();
        String typeText = Status2.describe(this.type);
        List historicalList = this.getHistorical();
        String scrollDeltaText = Boxing.formatOffset(this.scrollDelta);
        String panOffsetText = Boxing.formatOffset(this.panOffset);
        return "PointerInputChange(" +
                "id=" + idText + ", " +
                "uptimeMillis=" + this.uptimeMillis + ", " +
                "position=" + positionText + ", pressed=" + this.pressed + ", " +
                "pressure=" + this.pressure + ", " +
                "previousUptimeMillis=" + this.previousUptimeMillis + ", "
                + "previousPosition=" + previousPositionText + ", " +
                "previousPressed=" + this.previousPressed + ", " +
                "isConsumed=" + consumedNow + ", type=" + typeText + ", historical="
                + historicalList + ", scrollDelta=" + scrollDeltaText + ", scaleFactor=" +
                this.scaleFactor + ", panOffset=" + panOffsetText + ')';
    }
}
