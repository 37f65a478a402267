/*
 * Holds a TextStyle, creates a MinSizeModifierNode from it, and on update resolves the style
 * against the node's layout direction and current font family resolver. Equality and hashing use
 * only the style, so two elements with equal styles compare equal.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class MinSizeModifierElement extends ModifierNodeElement {

    public TextStyle modifier;

    @Override
    public final ModifierNode create() {
        TextStyle modifier = this.modifier;
        MinSizeModifierNode node = new MinSizeModifierNode();
        // create stores the raw style; defaults are resolved only in update.
        node.style = modifier;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        MinSizeModifierNode minSizeModifierNode = (MinSizeModifierNode) node;
        TextStyle modifier = this.modifier;
        TextStyle modifiedModifier = TextStyles.resolveDefaults(modifier, DelegatableNodes.requireLayoutNode(minSizeModifierNode).layoutDirection);
        FontFamilyResolver constraints = (FontFamilyResolver) CloseableKt.currentValueOf(
                minSizeModifierNode, CompositionLocals.LocalFontFamilyResolver
        );
        minSizeModifierNode.updateStyle(modifiedModifier, constraints);
        MinSizeState contentScaleModifierNode = minSizeModifierNode.minSizeState;
        // update requires the node's minSizeState to be set already. If it is null, update fails
        // through illegalState before touching that state.
        if (contentScaleModifierNode == null) {
            throw HashUtils.illegalState("Min size state is not set.");
        }
        MinSizeState.update(contentScaleModifierNode, null, null, modifiedModifier, 23);
        // Invalidates the node after both the style and the min-size state are updated.
        Hashing.invalidate(minSizeModifierNode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MinSizeModifierElement)) return false;
        MinSizeModifierElement minSizeModifierElement = (MinSizeModifierElement) obj;
        return Coroutines.areEqual(this.modifier, minSizeModifierElement.modifier);
    }

    @Override
    public final int hashCode() {
        return this.modifier.hashCode();
    }

    public MinSizeModifierElement() {}
}
