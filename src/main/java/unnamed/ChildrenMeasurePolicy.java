/*
 * Box-style layout policy that measures every child with the same incoming constraints and takes
 * the largest child width and height as the layout size. Each intrinsic query likewise returns the
 * largest child answer, or 0 when there are no children. The measured size is also published to
 * the shared size state, and a lookahead pass takes priority over later ordinary passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChildrenMeasurePolicy implements LayoutPolicy {
    public ContentSizeState sizeState;
    public boolean lookaheadMeasured;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope node, List children, int width) {
        List items = children;
        int widthValue = width;
        if (items.isEmpty()) return 0;
        // For child heights 10, 30 and 20 at the given width the result is 30; a single child's
        // value is returned as it is.
        int first = ((MeasurableChild) items.get(0)).minIntrinsicHeight(widthValue);

        int index = 1;
        int minOverall = first;
        int last = items.size() - 1;
        if (last < 1) return minOverall;

        while (true) {
            int itemHeight = ((MeasurableChild) items.get(index)).minIntrinsicHeight(widthValue);
            int currentMin = itemHeight > minOverall ? itemHeight : minOverall;
            if (index == last) return currentMin;
            minOverall = currentMin;
            index++;
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope node, List children, int height) {
        List items = children;
        int heightValue = height;
        if (items.isEmpty()) return 0;
        int index = 0;
        int first = ((MeasurableChild) items.get(index)).minIntrinsicWidth(heightValue);

        index = 1;
        int minOverall = first;
        int last = items.size() - 1;
        if (last < 1) return minOverall;

        while (true) {
            // Same largest-value scan as the height case, over the children's min intrinsic widths
            // at the given height.
            int itemWidth = ((MeasurableChild) items.get(index)).minIntrinsicWidth(heightValue);
            int currentMin = itemWidth > minOverall ? itemWidth : minOverall;
            if (index == last) return currentMin;
            minOverall = currentMin;
            index++;
        }
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, List children, long constraints) {
        List items = children;
        ChannelHolder sizeStore = sizeState.size;

        ArrayList positions = new ArrayList<>(items.size());
        int index = 0;
        int width = 0;
        int height = 0;
        int count = items.size();

        // Every child gets the unchanged constraints, so each may be as large as the parent
        // allows; the placeables are kept in child order for placement.
        while (index < count) {
            MeasurableChild child = (MeasurableChild) items.get(index);
            MeasuredChild placeable = child.measure(constraints);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
            positions.add(placeable);
            index++;
        }

        // Once a lookahead pass has stored the size, ordinary passes leave it alone; without any
        // lookahead, each ordinary pass stores it again.
        if (scope.isLookingAhead()) {
            lookaheadMeasured = true;
            // Width goes into the high 32 bits and height into the low 32, so width 100 and height
            // 50 pack to (100 << 32) | 50; the mask keeps a height's sign bits out of the width
            // half.
            sizeStore.setValue(PackedSize.box(((long) width << 32) | ((long) height & 0xffffffffL)));
        } else {
            ChannelHolder holder = sizeStore;
            if (!lookaheadMeasured) {
                holder.setValue(PackedSize.box(((long) width << 32) | ((long) height & 0xffffffffL)));
            }
        }

        // Reports the largest child size with no alignment lines and hands the collected
        // placeables to ChildPlacer for placement.
        ChildPlacer placeChildren = new ChildPlacer(positions, (byte) 1);
        return scope.layout(width, height, EmptyLinesMap.INSTANCE, placeChildren);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope node, List children, int width) {
        List items = children;
        int widthValue = width;
        if (items.isEmpty()) return 0;
        int first = ((MeasurableChild) items.get(0)).maxIntrinsicHeight(widthValue);

        int index = 1;
        int maxOverall = first;
        int last = items.size() - 1;
        if (last < 1) return maxOverall;

        while (true) {
            // Returns the largest of the children's max intrinsic heights, with the same
            // single-child and empty-list results as the min cases.
            int itemHeight = ((MeasurableChild) items.get(index)).maxIntrinsicHeight(widthValue);
            int currentMax = itemHeight > maxOverall ? itemHeight : maxOverall;
            if (index == last) return currentMax;
            maxOverall = currentMax;
            index++;
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope node, List children, int height) {
        List items = children;
        int heightValue = height;
        if (items.isEmpty()) return 0;
        int first = ((MeasurableChild) items.get(0)).maxIntrinsicWidth(heightValue);

        int index = 1;
        int maxOverall = first;
        int last = items.size() - 1;
        if (last < 1) return maxOverall;

        while (true) {
            int itemWidth = ((MeasurableChild) items.get(index)).maxIntrinsicWidth(heightValue);
            int currentMax = itemWidth > maxOverall ? itemWidth : maxOverall;
            if (index == last) return currentMax;
            maxOverall = currentMax;
            index++;
        }
    }
}
