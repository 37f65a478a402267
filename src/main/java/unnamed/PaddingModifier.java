/*
 * Measures a child inside padding. The constraints are shrunk by the rounded padding, the child is
 * measured, and the padding is added back before the size is clamped to the original constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PaddingModifier extends NodeBase
        implements MeasuringNode {

    public float paddingLeft;

    public float paddingTop;

    public float paddingRight;

    public float paddingBottom;

    public boolean isEnabled;

    @Override
    public final MeasureOutcome measure(final MeasureContext receiver, final MeasurableItem measurable, long constraints) {
        // Example: left 4 and right 6 px give 10, so a child 90 wide yields 100 before
        // constrainWidth clamps it.
        int horizontal = receiver.roundToPx(this.paddingLeft) + receiver.roundToPx(this.paddingRight);
        int vertical = receiver.roundToPx(this.paddingTop) + receiver.roundToPx(this.paddingBottom);
        long innerConstraints = ConstraintMath.offset(-horizontal, -vertical, constraints);
        PlacedItem placeable = measurable.measure(innerConstraints);
        int width = ConstraintMath.constrainWidth(placeable.width + horizontal, constraints);
        int height = ConstraintMath.constrainHeight(placeable.height + vertical, constraints);

        PlacementAction placement = new PlacementAction((byte) 13);
        placement.owner = this;
        placement.placeable = placeable;
        // The fence orders the stores into placement before placement is handed to layout.
        VarHandle.storeStoreFence();
        return receiver.layout(width, height, EmptyMaps.EMPTY, placement);
    }
}
