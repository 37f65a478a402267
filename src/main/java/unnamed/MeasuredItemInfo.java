/*
 * One measured item in a layout pass: its index, offset, key and attributes, plus a placement
 * block that place() runs in a placement scope taken from the owner's layout node.
 */
package unnamed;

import java.util.Map;

public final class MeasuredItemInfo implements ItemInfo {
    public int index;
    public int offset;
    public Map attributes;
    public ClickAction key;
    public MeasureState measureState;
    public LayoutPassOwner owner;
    public ClickAction placementBlock;

    @Override
    public final Map getAttributes() {
        return this.attributes;
    }

    @Override
    public final void place() {
        ClickAction placementBlock = this.placementBlock;
        ComposeAnchor node = this.owner.layoutNode;
        // During lookahead, the block runs in the lookahead layer's scope when that layer exists.
        // If the layer is null, it falls back to the regular inner coordinator scope, the same one
        // used outside lookahead.
        if(this.measureState.isLookingAhead()) {
            LookaheadLayer lookahead = node.nodes.innerCoordinator.lookaheadLayer;
            if(lookahead != null) {
                placementBlock.invoke(lookahead.placementScope);
                return;
            }
        }
        placementBlock.invoke(node.nodes.innerCoordinator.placementScope);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final ClickAction getKey() {
        return this.key;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }
}
