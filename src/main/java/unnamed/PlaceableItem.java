/*
 * A measured item in a lazy layout, holding its child placeables and its placement state. setup,
 * reached through setPosition, computes the packed offset and the range of offsets treated as
 * visible. placeItems then places each child at that offset, applying any item animation found for
 * its index and key, and fails if no position was set first.
 */
package unnamed;

import java.util.List;

public final class PlaceableItem implements ItemProvider {
    public int index;
    public Object key;
    public boolean animating;
    /**
     * Packs two ints into one long: the high 32 bits hold the direction-dependent value from
     * setup, and the low 32 bits hold setup's first argument.
     */
    public long offsetValue;
    public int lastX;
    public int lastY;
    public int limit;
    public int span;
    public int trailing;
    public int spacing;
    public int height;
    public long packedSize;
    public int lane;
    public List children;
    public int startOffset;
    public int endOffset;
    public int scrollStart;
    public long timestamp;
    public Object payload;
    public AnimationInfo animation;
    public long delay;
    public int mainAxisSize;
    public int crossAxisSize;
    public int mainAxisOffset;
    public LayoutDirection direction;
    /**
     * placeItems treats Integer.MIN_VALUE here as meaning the item has not been positioned yet.
     */
    public int position;

    @Override
    public final int getCrossAxisSize() {
        return this.crossAxisSize;
    }

    @Override
    public final long getOffsetFor(int n) {
        return this.offsetValue;
    }

    @Override
    public final int getMainAxisSize() {
        return this.mainAxisSize;
    }

    @Override
    public final int getWidth() {
        return this.mainAxisOffset;
    }

    @Override
    public final int getHeight() {
        return this.startOffset;
    }

    @Override
    public final int getSpan() {
        return this.span;
    }

    @Override
    public final void markAnimating() {
        this.animating = true;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final long getDelay() {
        return this.timestamp;
    }

    @Override
    public final List getChildren() {
        return this.children;
    }

    @Override
    public final void setPosition(int n, int n2, int n3, int n4) {
        // Passes -1 for both lastX and lastY.
        this.setup(n, n2, n3, n4, -1, -1);
    }

    @Override
    public final int getLane() {
        return this.scrollStart;
    }

    public final int getEndOffset() {
        return this.startOffset + this.scrollStart;
    }

    public final void placeItems(PlacementContext measureScope, boolean isLookingAhead) {
        List children = this.children;
        if(this.position == Integer.MIN_VALUE) {
            // Placing before setup has run is reported as a state failure through StateChecks.
            StateChecks.fail("position() should be called first");
        }
        int size = children.size();
        for(int i = 0; i < size; ++i) {
            LayoutChild placeable = (LayoutChild)children.get(i);
            // value is the lower visible edge and limit the upper one. For example, with spacing 8
            // setup sets endOffset to -8, so a child of size 40 gives value -48.
            int value = this.endOffset - placeable.measuredSize;
            int limit = this.limit;
            long offsetValue = this.offsetValue;
            AnimationState state = this.animation.get(i, this.key);
            LayerHandle animatable = null;
            if(state != null) {
                // During lookahead the offset is only recorded in elapsedTime, and the child is
                // placed at it without animation.
                if(isLookingAhead) {
                    state.elapsedTime = offsetValue;
                }
                else {
                    // Starts from the stored elapsedTime unless it holds the unset marker, in
                    // which case it starts from offsetValue. The animated progress offset is then
                    // added to that base.
                    long add = PackedOffset.add(!PackedOffset.isEqual(state.elapsedTime, 0x7FFFFFFF7FFFFFFFL) ? state.elapsedTime : offsetValue, ((PackedOffset)state.progressState.getValue()).packedValue);
                    int current = (int)(offsetValue & 0xFFFFFFFFL);
                    // Item moves entirely outside the visible bounds
                    if((current <= value && ((int)(add & 0xFFFFFFFFL)) <= value || current >= limit && ((int)(add & 0xFFFFFFFFL)) >= limit) && ((Boolean)state.expandedState.getValue()).booleanValue()) {
                        ListUtils.launch(state.scope, null, null, new AnimationCoroutine(state, null, (byte) 1), 3);
                    }
                    offsetValue = add;
                }

                animatable = state.animatable;
            }

            // delay is added to every child's offset. The result is saved in lastTime only on real
            // passes, never during lookahead.
            long offset = PackedOffset.add(offsetValue, this.delay);
            if(!isLookingAhead && state != null) {
                state.lastTime = offset;
            }

            // Children with an animation layer are placed through that layer, with their own
            // placementOffset added. All other children use plain placement.
            if(animatable != null) {
                measureScope.prepare(placeable);
                placeable.place(PackedOffset.add(offset, placeable.placementOffset), 0f, animatable);
            }
            else {
                PlacementContext.placeItem(measureScope, placeable, offset);
            }
        }
    }

    public final void setup(int position, int scrollStart, int mainAxisOffset, int lane, int lastX, int lastY) {
        this.position = lane;
        // In right-to-left layout the value is mirrored. For example, mainAxisOffset 300,
        // scrollStart 20 and height 50 give 230, while left-to-right uses 20.
        int height = this.direction == LayoutDirection.Rtl ? mainAxisOffset - scrollStart - this.height : scrollStart;
        this.offsetValue = ((long)height) << 32 | ((long)position) & 0xFFFFFFFFL;
        this.lastX = lastX;
        this.lastY = lastY;
        this.endOffset = -this.spacing;
        this.limit = lane + this.trailing;
    }
}
