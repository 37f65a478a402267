/*
 * Node element that stores a width and a height and copies them into a SizeState, a new one in
 * create or an existing one in update.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class SizeNode extends ModifierNodeElement {

    public float width;
    public float height;

    public SizeNode() {
    }

    @Override
    public final boolean equals(Object o) {
        // Both dimensions go through FloatCompare.equal, and hashCode uses the same two fields.
        return o instanceof SizeNode && FloatCompare.equal(this.width, ((SizeNode) o).width) && FloatCompare.equal(this.height, ((SizeNode) o).height);
    }

    @Override
    public final void update(Modifier.Node node) {
        ((SizeState) node).width = this.width;
        ((SizeState) node).height = this.height;
    }

    @Override
    public final int hashCode() {
        // Combines the two float hashes with factor 31, width first.
        return ((Float.hashCode(this.width)) * 31 + (Float.hashCode(this.height)));
    }

    @Override
    public final Modifier.Node create() {
        SizeState state = new SizeState();
        state.width = this.width;
        state.height = this.height;
        return state;
    }
}
