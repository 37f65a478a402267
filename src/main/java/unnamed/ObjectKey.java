/*
 * Set view tied to one `ElementValue`; two views are equal only when they share the very same
 * target object. It creates and rebinds `KeyNode` iterators over that target.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class ObjectKey extends ModifierNodeElement {
    public ElementValue target;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Object obj2 = obj;

        if (obj2 instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) obj;
            // Targets are compared by reference, not by `equals`; this agrees with `hashCode`,
            // since a shared target gives the same hash.
            if (this.target == other.target) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Modifier.Node create() {
        ElementValue target = this.target;
        KeyNode node = new KeyNode();
        node.target = target;
        return node;
    }

    @Override
    public final void update(Modifier.Node element) {
        KeyNode node = (KeyNode) element;
        node.target = this.target;
        Logging.invalidate(node);
    }

    @Override
    public final int hashCode() {
        // Delegates to the target, so a null target throws here.
        return this.target.hashCode();
    }
}
