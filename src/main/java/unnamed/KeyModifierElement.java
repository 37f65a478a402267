/*
 * Modifier element that carries a key handler. It creates a KeyModifierNode holding that handler
 * and, on update, changes an existing node only when the handler differs. equals and hashCode
 * depend only on the handler, so elements with equal handlers compare equal.
 */
package unnamed;

final class KeyModifierElement extends ModifierElement {
    public KeyHandler handler;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyModifierElement)) {
            return false;
        }
        if (!Checks.areEqual(((KeyModifierElement) other).handler, handler)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        KeyHandler handler = this.handler;
        KeyModifierNode node = new KeyModifierNode();
        node.handler = handler;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        KeyModifierNode node = (KeyModifierNode) modifierNode;
        KeyHandler handler = this.handler;
        if (!Checks.areEqual(node.handler, handler)) {
            // The node is reset only when the handler actually changes, and before the new handler
            // is stored.
            node.reset();
            node.handler = handler;
        }
    }

    @Override
    public final int hashCode() {
        // The handler is dereferenced here, so it must be set before the element is hashed.
        return handler.hashCode() * 31;
    }

    public KeyModifierElement() {}
}
