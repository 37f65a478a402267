/*
 * The library-internal node an ObjectKey element creates: a Compose modifier node bound to the
 * element's target, which the element rebinds on update.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class KeyNode extends Modifier.Node {
    public ElementValue target;
}
