/*
 * Measures its single child with the incoming constraints and reports exactly the child's width
 * and height. It places the child through a LambdaDispatcher that captures this node and the
 * placed child. The fence orders those captures before the action is handed to layout.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class MeasuredNode extends Iterator2 implements MeasuringNode {
    public ClickAction modifier;

    public boolean clip;

    @Override
    public final MeasureOutcome measure(MeasureContext measureScope, MeasureTarget measurable, long constraints) {
        PlacedItem place = measurable.measure(constraints);
        int width = place.width;
        int height = place.height;
        LambdaDispatcher action = new LambdaDispatcher((byte) 12);
        action.captured0 = this;
        action.captured1 = place;

        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, NoLines.INSTANCE, action);
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }
}
