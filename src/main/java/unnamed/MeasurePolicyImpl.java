/*
 * Measure policy selected by kind. Kind 0 passes the layout direction in callback to the popup
 * view in measurer and reports an empty layout. Other kinds split children by whether their parent
 * data is an overlay marker. Non-overlay children are measured to fit rectangles supplied by the
 * callback, and overlay children are measured by a helper using measurer. Both lists go to a
 * placement task on a layout that fills the maximum constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyImpl implements LayoutPolicy {
    public Object measurer;
    public Object callback;
    public final byte kind;

    public MeasurePolicyImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final LayoutResult measure(MeasuringScope scope, List list, long constraints) {
        byte kind = this.kind;
        EmptyMapping noLines = EmptyMapping.INSTANCE;
        switch (kind) {
            case 0:
                ((PopupView) this.measurer).setParentLayoutDirection((LayoutDir) this.callback);
                // Zero size and no alignment lines, though a placement action is still supplied.
                return scope.layout(0, 0, noLines, new PlacementAction((byte) 16));
            default:
                {
                    // Children marked as overlays are measured separately from the positioned ones.
                    ArrayList children = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object child = list.get(i);
                        if (!(((MeasurableChild) child).parentData() instanceof OverlayMarker)) {
                            children.add(child);
                        }
                    }
                    // The i-th rectangle is paired with the i-th non-overlay child, so the list
                    // must not be longer than that child list. A null rectangle skips its child,
                    // and a null list leaves positioned null.
                    List bounds = (List) ((NullaryFunction) this.callback).invoke();
                    ArrayList positioned;
                    if (bounds != null) {
                        positioned = new ArrayList<>(bounds.size());
                        int boundsCount = bounds.size();
                        for (int i = 0; i < boundsCount; i++) {
                            Midpoint rect = (Midpoint) bounds.get(i);
                            MessageResult item;
                            if (rect != null) {
                                float top = rect.top;
                                float left = rect.left;
                                // Maximum width and height are floored from the rectangle's span
                                // (left 10.4, right 60.9 gives at most 50), with minimums of 0.
                                // The offset rounds left and top and packs x into the high 32 bits
                                // and y into the low 32 (10.4 and 20.6 give x 10, y 21).
                                item = new MessageResult(((MeasurableChild) children.get(i))
                                        .measure(ConstraintsBuilder.create(0, (int) (float) Math.floor(rect.right - left), 0,
                                        (int) (float) Math.floor(rect.bottom - top), 5)),
                                        IntOffsetBox.from((long) Math.round(left) << 32 | Math.round(top) & 0xffffffffL));
                            } else {
                                item = null;
                            }
                            if (item != null) {
                                positioned.add(item);
                            }
                        }
                    } else {
                        positioned = null;
                    }
                    ArrayList overlays = new ArrayList<>(list.size());
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        Object child = list.get(i);
                        if (((MeasurableChild) child).parentData() instanceof OverlayMarker) {
                            overlays.add(child);
                        }
                    }
                    ArrayList measuredOverlays = UiHelpers.measureOverlays(overlays, (NullaryFunction) this.measurer);
                    // Always takes the full maximum width and height of the constraints.
                    int width = ConstraintMath.maxWidth(constraints);
                    int height = ConstraintMath.maxHeight(constraints);
                    PlacementTask placement = new PlacementTask((byte) 4);
                    placement.items = positioned;
                    placement.overlays = measuredOverlays;
                    // The fence publishes the task's fields before it is handed to layout.
                    VarHandle.storeStoreFence();
                    return scope.layout(width, height, noLines, placement);
                }
        }
    }
}
