/*
 * Holds the inputs for a text field's semantics and turns them into a
 * TextFieldSemanticsModifierNode, which it then keeps in sync. create builds a node, copies every
 * field onto it and stores an ActionRunner aimed at that node as the manager's callback. update
 * reuses an existing node and overwrites its inputs. It asks for semantics to be rebuilt when the
 * flags or the selection call for it, and it re-registers the callback only when a different
 * manager instance arrives. equals and hashCode decide when two instances count as the same, so
 * that an update can be skipped.
 */
package unnamed;

public final class TextFieldSemanticsModifier extends AbstractSet {
    public TransformedText transformedText;
    public TextFieldValue value;
    public SelectionState state;
    public boolean enabled;
    public boolean isPassword;
    public ViewContext offsetMapping;
    public Selection manager;
    public MailboxSort imeOptions;
    public StateCollector focusRequester;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldSemanticsModifier)) {
            return false;
        }
        final TextFieldSemanticsModifier textFieldSemanticsModifier = (TextFieldSemanticsModifier)other;
        // state and manager are compared by identity and the other object fields through
        // Coroutines.areEqual. A distinct but equal manager therefore still makes the two unequal.
        return this.transformedText.equals(textFieldSemanticsModifier.transformedText) && Coroutines.areEqual(this.value, textFieldSemanticsModifier.value) && this.state == textFieldSemanticsModifier.state && this.enabled == textFieldSemanticsModifier.enabled && this.isPassword == textFieldSemanticsModifier.isPassword && Coroutines.areEqual(this.offsetMapping, textFieldSemanticsModifier.offsetMapping) && this.manager == textFieldSemanticsModifier.manager && Coroutines.areEqual(this.imeOptions, textFieldSemanticsModifier.imeOptions) && Coroutines.areEqual(this.focusRequester, textFieldSemanticsModifier.focusRequester);
    }

    /**
     * Each call makes a fresh node and replaces whatever callback manager held before, so after
     * this the manager calls back into the node just built.
     */
    @Override
    public final Iterator2 create() {
        final TransformedText transformedText = this.transformedText;
        final TextFieldValue value = this.value;
        final SelectionState state = this.state;
        final boolean enabled = this.enabled;
        final boolean isPassword = this.isPassword;
        final ViewContext offsetMapping = this.offsetMapping;
        final Selection manager = this.manager;
        final MailboxSort imeOptions = this.imeOptions;
        final StateCollector focusRequester = this.focusRequester;
        final TextFieldSemanticsModifierNode textFieldSemanticsModifierNode = new TextFieldSemanticsModifierNode();
        textFieldSemanticsModifierNode.transformedText = transformedText;
        textFieldSemanticsModifierNode.value = value;
        textFieldSemanticsModifierNode.state = state;
        textFieldSemanticsModifierNode.enabled = enabled;
        textFieldSemanticsModifierNode.isPassword = isPassword;
        textFieldSemanticsModifierNode.offsetMapping = offsetMapping;
        textFieldSemanticsModifierNode.manager = manager;
        textFieldSemanticsModifierNode.imeOptions = imeOptions;
        textFieldSemanticsModifierNode.focusRequester = focusRequester;
        // The runner targets the new node and is stored on manager, so the manager keeps a
        // reference to the node after create returns.
        final ActionRunner actionRunner = new ActionRunner((byte)4);
        actionRunner.target = textFieldSemanticsModifierNode;
        manager.callback = actionRunner;
        return textFieldSemanticsModifierNode;
    }

    @Override
    public final void update(final Iterator2 node) {
        final TextFieldSemanticsModifierNode textFieldSemanticsModifierNode = (TextFieldSemanticsModifierNode)node;
        final TransformedText transformedText = this.transformedText;
        final TextFieldValue value = this.value;
        final SelectionState state = this.state;
        final boolean enabled = this.enabled;
        final boolean isPassword = this.isPassword;
        final ViewContext offsetMapping = this.offsetMapping;
        final Selection manager = this.manager;
        final MailboxSort imeOptions = this.imeOptions;
        final StateCollector focusRequester = this.focusRequester;
        // The old values are read before the overwrite below. Read afterwards, every comparison
        // would be equal and a flag change would never invalidate semantics.
        final boolean oldEnabled = textFieldSemanticsModifierNode.enabled;
        final boolean oldPassword = textFieldSemanticsModifierNode.isPassword;
        final MailboxSort oldImeOptions = textFieldSemanticsModifierNode.imeOptions;
        final Selection oldManager = textFieldSemanticsModifierNode.manager;
        textFieldSemanticsModifierNode.transformedText = transformedText;
        textFieldSemanticsModifierNode.value = value;
        textFieldSemanticsModifierNode.state = state;
        textFieldSemanticsModifierNode.enabled = enabled;
        textFieldSemanticsModifierNode.isPassword = isPassword;
        textFieldSemanticsModifierNode.offsetMapping = offsetMapping;
        textFieldSemanticsModifierNode.manager = manager;
        textFieldSemanticsModifierNode.imeOptions = imeOptions;
        textFieldSemanticsModifierNode.focusRequester = focusRequester;
        // Semantics are rebuilt when enabled, isPassword or imeOptions differ from the node's
        // earlier values. They are also rebuilt on every update whose selection
        // BooleanBox.isCollapsed reports as not collapsed, even if nothing else changed; for
        // example, enabled going from true to false always invalidates.
        if (enabled != oldEnabled || enabled != oldEnabled || !Coroutines.areEqual(imeOptions, oldImeOptions) || isPassword != oldPassword || !BooleanBox.isCollapsed(value.selection)) {
            Strings.invalidateSemantics(textFieldSemanticsModifierNode);
        }
        // This is an identity check: an equal but distinct manager still gets a new callback,
        // while the same instance keeps the one set earlier.
        if (manager != oldManager) {
            final ActionRunner actionRunner = new ActionRunner((byte)0);
            actionRunner.target = textFieldSemanticsModifierNode;
            manager.callback = actionRunner;
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running total multiplied by 31, in the same field order that
        // equals uses, with the booleans going through HashUtils.hashBoolean. Every object field
        // must be non-null, because hashCode is called on each one directly.
        return (((HashUtils.hashBoolean(HashUtils.hashBoolean(((this.state.hashCode() + (this.value.hashCode() + this.transformedText.hashCode() * 31) * 31) * 31 + 1237) * 31, 31, this.enabled), 31, this.isPassword) + this.offsetMapping.hashCode()) * 31 + this.manager.hashCode()) * 31 + this.imeOptions.hashCode()) * 31 + this.focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        final TransformedText transformedText = this.transformedText;
        final TextFieldValue value = this.value;
        final SelectionState state = this.state;
        final boolean enabled = this.enabled;
        final boolean isPassword = this.isPassword;
        final ViewContext offsetMapping = this.offsetMapping;
        final Selection manager = this.manager;
        final MailboxSort imeOptions = this.imeOptions;
        final StateCollector focusRequester = this.focusRequester;
        // The label printed is CoreTextFieldSemanticsModifier, and readOnly is always written as
        // false whatever the field values are.
        final StringBuilder sb = new StringBuilder("CoreTextFieldSemanticsModifier(transformedText=");
        sb.append(transformedText);
        sb.append(", value=");
        sb.append(value);
        sb.append(", state=");
        sb.append(state);
        sb.append(", readOnly=false, enabled=");
        sb.append(enabled);
        sb.append(", isPassword=");
        sb.append(isPassword);
        sb.append(", offsetMapping=");
        sb.append(offsetMapping);
        sb.append(", manager=");
        sb.append(manager);
        sb.append(", imeOptions=");
        sb.append(imeOptions);
        sb.append(", focusRequester=");
        sb.append(focusRequester);
        sb.append(")");
        return sb.toString();
    }
}
