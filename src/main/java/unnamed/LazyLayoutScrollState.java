/*
 * Adapts a LazyStaggeredGridState for semantics: it reports scroll position, viewport and padding,
 * and forwards scroll-to-item requests. Offsets are estimates built from the first visible index
 * and its pixel offset, not from real item sizes.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.ui.semantics.CollectionInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LazyLayoutScrollState implements LazyLayoutSemanticState {

    public LazyStaggeredGridState owner;

    @Override
    public final Object scrollToItem(int index, Continuation completion) {
        LazyStaggeredGridState scrollState = owner;
        LazyStaggeredGridState.Companion companion = LazyStaggeredGridState.Companion;
        ScrollToItemBlock action = new ScrollToItemBlock(scrollState, index, null, (byte) 0);
        Object result = scrollState.scroll(MutatePriority.Default, action, completion);
        // Returns COROUTINE_SUSPENDED when the scroll suspended and otherwise Unit, discarding any
        // other result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final CollectionInfo collectionInfo() {
        return new CollectionInfo(-1, -1);
    }

    @Override
    public final int getViewport() {
        // Vertical layouts take the low 32 bits of the packed viewport size and other layouts take
        // the high 32 bits.
        return (int) (owner.getLayoutInfo().getOrientation() == Orientation.Vertical ? ViewportSizes.of(owner.getLayoutInfo()) & 4294967295L : ViewportSizes.of(owner.getLayoutInfo()) >> 32);
    }

    @Override
    public final float getMaxScrollOffset() {
        int itemIndex = owner.getFirstVisibleItemIndex();
        int pixelOffset = owner.getFirstVisibleItemScrollOffset();
        boolean reverse = owner.getCanScrollForward();
        // Each earlier item counts as 500 pixels. Index 3 with offset 40 gives 1540, and 1640 when
        // getCanScrollForward is true.
        int offset = (itemIndex * 500) + pixelOffset;
        return reverse ? offset + 100.0f : offset;
    }

    @Override
    public final int getContentPadding() {
        int reverseOffset = owner.getLayoutInfo().getViewportStartOffset();
        int availableSpace = owner.getLayoutInfo().getAfterContentPadding();
        // afterContentPadding minus viewportStartOffset, so a start offset of -20 and a padding of
        // 16 give 36.
        return -reverseOffset + availableSpace;
    }

    @Override
    public final float getScrollOffset() {
        int itemIndex = owner.getFirstVisibleItemIndex();
        int pixelOffset = owner.getFirstVisibleItemScrollOffset();
        // Uses the same estimate as getMaxScrollOffset, without the extra 100.
        return (itemIndex * 500) + pixelOffset;
    }
}
