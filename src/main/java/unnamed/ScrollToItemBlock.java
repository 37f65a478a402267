/*
 * The scroll block of a staggered grid's semantics scrollToItem (library-internal part): run in the
 * grid's scroll scope, it snaps the grid to the item at index, offset 0.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollToItemBlock implements Function2<Object, Object, Object> {
    public final LazyStaggeredGridState state;
    public final int index;
    public final byte kind;

    public ScrollToItemBlock(LazyStaggeredGridState state, int index, Continuation completion, byte kind) {
        this.state = state;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scrollScope, Object completion) {
        state.snapToItemInternal$foundation_release(index, 0, true);
        return Unit.INSTANCE;
    }
}
