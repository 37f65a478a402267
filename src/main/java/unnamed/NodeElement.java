/*
 * Modifier element that creates and updates a ScrollableNode from its enabled flag and its scope
 * function. It also builds a semantics config and lets the scope fill that config in.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsModifier;

import kotlin.jvm.functions.Function1;

public final class NodeElement extends ModifierNodeElement<ScrollableNode> implements SemanticsModifier {
    public boolean enabled;
    public Function1 scope;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Scope functions are compared by identity, so two separately created lambdas make
        // elements unequal even when they do the same thing.
        if ((obj instanceof NodeElement) && this.enabled == ((NodeElement) obj).enabled && this.scope == ((NodeElement) obj).scope) {
            return true;
        }
        return false;
    }

    @Override
    public final SemanticsConfiguration getSemanticsConfiguration() {
        SemanticsConfiguration config = new SemanticsConfiguration();
        config.setMergingSemanticsOfDescendants(this.enabled);
        // merging is set before the scope runs, so the scope can still overwrite it.
        this.scope.invoke(config);
        return config;
    }

    @Override
    public final ScrollableNode create() {
        // The node's second argument is always false here.
        return new ScrollableNode(this.enabled, false, this.scope);
    }

    @Override
    public final void update(ScrollableNode node) {
        ScrollableNode scrollableNode = (ScrollableNode) node;
        scrollableNode.enabledFlag = this.enabled;
        scrollableNode.sideEffect = this.scope;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with the flag's hash weighted by 31.
        return this.scope.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }
}
