/*
 * Measures its single child and passes the measured size to source, which returns a pair of
 * anchors and a target value; these are then pushed into an AnchoredDraggableState. During
 * lookahead the anchors are computed only once, as tracked by hasMeasured. onDetach clears
 * hasMeasured, so a reattached node computes them again.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.runtime.MutableState;

public final class LazyListMeasurePolicy extends ModifierNode implements LayoutModifierNode {

    public AnchoredDraggableState state;
    public Function2 source;
    public Orientation orientation;
    public boolean hasMeasured;

    @Override
    public final void onDetach() {
        hasMeasured = false;
    }

    @Override
    public final MeasureResult measure(MeasureScope sequenceScope, Measurable measureScope, long constraints) {
        Placeable constraintsIntRect = measureScope.measure(constraints);
        if (!sequenceScope.isLookingAhead() || !hasMeasured) {
            // Packs the child's size with the width in the high 32 bits and the height in the low
            // 32; a 300×40 child gives (300L << 32) | 40.
            long valueOf = ((long) constraintsIntRect.width << 32) | (((long) constraintsIntRect.height) & 0xFFFFFFFFL);
            Pair sortedRanges = (Pair) source.invoke(IntSize.box(valueOf), Constraints.box(constraints));

            AnchoredDraggableState draggableState = state;
            DraggableAnchors a = (DraggableAnchors) sortedRanges.first;
            Object b = sortedRanges.second;
            DraggableAnchors currentValue = draggableState.getAnchors();
            MutableState dragTarget = draggableState.dragTargetState;
            // Anchors are written only when they differ, so repeated measures at the same size
            // leave the state untouched.
            if (!Coroutines.areEqual(currentValue, a)) {
                draggableState.anchorsState.setValue(a);
                MutatorMutex mutexScope = draggableState.dragMutex;
                Mutex mutex = mutexScope.mutex;
                Mutex lockedMutex = mutexScope.mutex;
                // tryLock does not wait. If a drag already holds the mutex, the target is stored
                // in dragTarget and the offset is not moved now.
                boolean locked = mutex.tryLock();
                if (locked) {
                    try {
                        AnchoredDragScope dragScope = draggableState.dragScope;
                        float c = draggableState.getAnchors().positionOf(b);
                        // A NaN position skips the drag and leaves dragTarget as it is, but the
                        // current and settled values are still set to the target.
                        if (!Float.isNaN(c)) {
                            AnchoredDragScope.dragTo(dragScope, c);
                            dragTarget.setValue(null);
                        }
                        draggableState.currentValueState.setValue(b);
                        draggableState.settledValueState.setValue(b);
                    } finally {
                        // Unlocking in finally means an exception from dragTo cannot leave the
                        // mutex held.
                        lockedMutex.unlock(null);
                    }
                }
                if (!locked) {
                    dragTarget.setValue(b);
                }
            }
        }

        // Becomes true after the first lookahead measure and stays true until onDetach.
        hasMeasured = sequenceScope.isLookingAhead() || hasMeasured;
        int width = constraintsIntRect.width;
        int height = constraintsIntRect.height;
        // The placement callback gets the scope, this node and the child's placeable, and the
        // layout takes the child's own size.
        StateMachineCallback placement = new StateMachineCallback((byte) 13);
        placement.scope = sequenceScope;
        placement.owner = this;
        placement.value = constraintsIntRect;
        VarHandle.storeStoreFence();
        return sequenceScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
