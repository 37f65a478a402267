/*
 * Describes a modifier by its single value: elements with equal values are equal and hash alike,
 * create builds a ValueModifierNode holding the value, and update moves the value onto an existing
 * node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class ValueModifierElement extends ModifierNodeElement {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueModifierElement)) {
            return false;
        }
        return Utils.areEqual(((ValueModifierElement) other).value, value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public void update(Modifier.Node node) {
        ValueModifierNode aNode = (ValueModifierNode) node;
        var value = this.value;
        // Only a real change is written and reported through onValueChanged, so updating with an
        // equal value does nothing.
        if (!Utils.areEqual(value, aNode.value)) {
            aNode.value = value;
            aNode.onValueChanged();
        }
    }

    @Override
    public Modifier.Node create() {
        ElementValue value = this.value;
        ValueModifierNode valueModifierNode = new ValueModifierNode();
        valueModifierNode.value = value;
        return valueModifierNode;
    }

    public ElementValue value;

    public ValueModifierElement() {}

}
