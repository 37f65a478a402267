/*
 * The library-internal node a ValueModifierElement creates: a Compose modifier node holding the
 * element's value. onValueChanged runs after an update brought a different value; node kinds that
 * react to their value override it.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class ValueModifierNode extends Modifier.Node {
    public ElementValue value;

    public void onValueChanged() {
    }
}
