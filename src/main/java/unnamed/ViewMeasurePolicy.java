/*
 * Measures an InteropView for a node layout. measure turns the constraints read through
 * ConstraintBits into Android measure specs, measures the view, and reports its size with a
 * placement action that carries view and state. The intrinsic queries bound one axis and report
 * the other, and each min query computes the same value as its max counterpart.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ViewMeasurePolicy implements NodeMeasurePolicy {
    public InteropView view;
    public ComposeAnchor state;

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        InteropView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(Activity2.childMeasureSpec(0, width, layoutParams.width), 0);
        return view.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        InteropView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(0, Activity2.childMeasureSpec(0, height, layoutParams.height));
        return view.getMeasuredWidth();
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, List measurables, long constraints) {
        InteropView view = this.view;
        int childCount = view.getChildCount();
        EmptyAlignments alignments = EmptyAlignments.INSTANCE;
        // With no children the view is not measured and is laid out at the minimum width and
        // height the constraints allow.
        if (childCount == 0) {
            return scope.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), alignments, new DispatchFunction((byte) 19));
        }
        // Nonzero minimum constraints are pushed onto the first child as its minimum size, so the
        // child's own measurement can account for them; a zero minimum leaves the child's existing
        // value alone.
        if (ConstraintBits.minWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(ConstraintBits.minWidth(constraints));
        }
        if (ConstraintBits.minHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(ConstraintBits.minHeight(constraints));
        }
        int minWidth = ConstraintBits.minWidth(constraints);
        int maxWidth = ConstraintBits.maxWidth(constraints);
        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
        // Each axis spec combines that axis's constraint range with the view's layout-param
        // dimension for the axis.
        int widthSpec = Activity2.childMeasureSpec(minWidth, maxWidth, widthParams.width);
        int minHeight = ConstraintBits.minHeight(constraints);
        int maxHeight = ConstraintBits.maxHeight(constraints);
        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
        view.measure(widthSpec, Activity2.childMeasureSpec(minHeight, maxHeight, heightParams.height));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        ComposeAnchor state = this.state;
        PlacementAction placement = new PlacementAction((byte) 2);
        placement.view = view;
        placement.anchor = state;
        VarHandle.storeStoreFence();
        // The reported size is what the view measured, and the placement action receives view and
        // state so it can position the view when it is placed.
        return scope.layout(measuredWidth, measuredHeight, alignments, placement);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        InteropView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(Activity2.childMeasureSpec(0, width, layoutParams.width), 0);
        return view.getMeasuredHeight();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        InteropView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(0, Activity2.childMeasureSpec(0, height, layoutParams.height));
        return view.getMeasuredWidth();
    }
}
