/*
 * Sizes a box from its children and hands the result to the measure scope along with a placement
 * object that places them later. With no children the box takes the minimum constraints, and one
 * child takes a direct path. Otherwise children are measured in two passes: first those sized by
 * their content, then those with matchParentSize set, which fill the box without changing its
 * size.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class BoxMeasurePolicy implements LayoutMeasurer {
    public final BoxAlignment alignment;
    /**
     * When false, part of the constraints is cleared before children are measured (see the mask in
     * measure).
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(final BoxAlignment alignment, final boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        } else {
            final BoxMeasurePolicy that = (BoxMeasurePolicy)other;
            return Coroutines.areEqual(this.alignment, that.alignment) && this.propagateMinConstraints == that.propagateMinConstraints;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.alignment.hashCode();
        int combined = result * 31 + Boolean.hashCode(this.propagateMinConstraints);
        return combined;
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }

    /**
     * Any parent data that is not a BoxChildData, including null, yields null, which callers treat
     * as not matching the parent size.
     */
    private static BoxChildData getBoxChildDataNode(final MeasurableNode measurable) {
        final Object parentData = measurable.parentData();
        if (parentData instanceof BoxChildData) {
            return (BoxChildData) parentData;
        }

        return null;
    }

    @Override
    public final MeasureOutcome measure(final MeasureContext measureScope, final List measurables, final long constraints) {
        if (measurables.isEmpty()) {
            // No children: the box is exactly the minimum width and height, with a PlacementBlock
            // of kind 9 as placement.
            return measureScope.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), NoEntriesMap.INSTANCE, new PlacementBlock((byte) 9));
        }
        // Without propagation, bits 2 through 32 of the packed constraints are cleared for
        // children; the low two bits and bits from 33 up are kept.
        final long contentConstraints = this.propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
        if (measurables.size() == 1) {
            final MeasurableNode measurable = (MeasurableNode) measurables.get(0);
            final BoxChildData childData = getBoxChildDataNode(measurable);
            PlacedItem placeable;
            int boxWidth;
            int boxHeight;
            if (childData == null || !childData.matchParentSize) {
                placeable = measurable.measure(contentConstraints);
                // The box is at least the minimum size and grows to fit the child: with a minimum
                // width of 100, a 60-wide child gives 100 and a 150-wide child gives 150.
                boxWidth = Math.max(ConstraintBits.minWidth(constraints), placeable.width);
                boxHeight = Math.max(ConstraintBits.minHeight(constraints), placeable.height);
            } else {
                // A single matchParentSize child leaves the box at the minimum size and is
                // measured with exactly that width and height.
                boxWidth = ConstraintBits.minWidth(constraints);
                boxHeight = ConstraintBits.minHeight(constraints);
                final int width = ConstraintBits.minWidth(constraints);
                final int height = ConstraintBits.minHeight(constraints);
                // Negative minimums are rejected through Requirements.fail before the exact
                // constraints are packed.
                if (!(width >= 0 && height >= 0)) {
                    Requirements.fail("width and height must be >= 0");
                }
                placeable = measurable.measure(ConstraintPacker.pack(width, width, height, height));
            }
            final SingleChildPlacement placement = new SingleChildPlacement();
            placement.placeable = placeable;
            placement.measurable = measurable;
            placement.scope = measureScope;
            placement.width = boxWidth;
            placement.height = boxHeight;
            placement.policy = this;
            // Orders the placement's field writes before it is published through layout.
            VarHandle.storeStoreFence();
            return measureScope.layout(boxWidth, boxHeight, NoEntriesMap.INSTANCE, placement);
        }

        final PlacedItem[] placeables = new PlacedItem[measurables.size()];
        // The box size lives in holders that the multi-child placement receives and reads when
        // placing.
        final IntHolder boxWidth = new IntHolder();
        boxWidth.value = ConstraintBits.minWidth(constraints);
        final IntHolder boxHeight = new IntHolder();
        boxHeight.value = ConstraintBits.minHeight(constraints);
        final int count = measurables.size();
        boolean hasMatchParentSizeChildren = false;

        for (int index = 0; index < count; ++index) {
            final MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            final BoxChildData childData = getBoxChildDataNode(measurable);
            // First pass: only content-sized children are measured, and they alone decide the box
            // size; matchParentSize slots stay null for now.
            if (childData == null || !childData.matchParentSize) {
                final PlacedItem placeable = measurable.measure(contentConstraints);
                placeables[index] = placeable;
                boxWidth.value = Math.max(boxWidth.value, placeable.width);
                boxHeight.value = Math.max(boxHeight.value, placeable.height);
            } else {
                hasMatchParentSizeChildren = true;
            }
        }

        // Children that match the parent size are measured once the box size is known.
        if (hasMatchParentSizeChildren) {
            final int maxWidth = boxWidth.value;
            // An unbounded box dimension relaxes the minimum to 0; otherwise it is exact, so a 200
            // by 80 box gives widths 200 to 200 and heights 80 to 80.
            final int minWidth = maxWidth != Integer.MAX_VALUE ? maxWidth : 0;
            final int maxHeight = boxHeight.value;
            final long matchParentSizeConstraints = ConstraintPacker.packRange(minWidth, maxWidth, maxHeight != Integer.MAX_VALUE ? maxHeight : 0, maxHeight);
            final int matchCount = measurables.size();

            for (int index = 0; index < matchCount; ++index) {
                final MeasurableNode measurable = (MeasurableNode) measurables.get(index);
                final BoxChildData childData = getBoxChildDataNode(measurable);
                if (childData != null && childData.matchParentSize) {
                    // Second pass fills the slots left null by the first.
                    placeables[index] = measurable.measure(matchParentSizeConstraints);
                }
            }
        }

        final int width = boxWidth.value;
        final int height = boxHeight.value;
        final MultiChildPlacement placement = new MultiChildPlacement();
        placement.placeables = placeables;
        placement.measurables = measurables;
        placement.scope = measureScope;
        placement.boxWidth = boxWidth;
        placement.boxHeight = boxHeight;
        placement.policy = this;
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, NoEntriesMap.INSTANCE, placement);
    }
}
