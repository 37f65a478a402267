/*
 * Wraps the incoming Modifier with a remembered callback, emits a box layout node, and draws the
 * content with a provided content color and text style. The key, modifier, scope and composer
 * fields are read once per call. The callback is rebuilt only when composer's SlotState changes.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ContentSlotLambda implements Function3 {

    public TextStyle modifier;
    public ComposableLambda scope;
    public SlotState composer;
    public long key;

    @Override
    public final Object invoke(Object frames, Object composable, Object state) {
        Modifier controller = (Modifier) frames;
        Composer composableHolder = (Composer) composable;
        int flags = ((Number) state).intValue();
        SlotState savedModifier = this.composer;
        // When neither bit of mask 6 is set, the argument's change state is worked out here: 4 if
        // the Modifier changed and 2 if not.
        if ((flags & 6) == 0) {
            flags |= composableHolder.changed(controller) ? 4 : 2;
        }
        // The body is skipped only when the flags masked by 0x13 equal 18, meaning an unchanged
        // argument with bit 16 set and bit 1 clear. Flags of 18 skip, and flags of 20 run.
        if (composableHolder.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            boolean changed = composableHolder.changed(savedModifier);
            Object value = composableHolder.rememberedValue();
            // Empty marks a slot that has not been written yet. The callback is therefore created
            // on the first composition and again whenever the SlotState changes.
            if (changed || value == ComposerCompanion.Empty) {
                ModifierCallback callback = new ModifierCallback((byte) 24);
                value = callback;
                callback.target = savedModifier;
                VarHandle.storeStoreFence();
                composableHolder.updateRememberedValue(value);
            }
            Modifier callbackModifier = Coroutines.withCallback(controller, (Function1) value);
            long key = this.key;
            TextStyle modifier = this.modifier;
            ComposableLambda scope = this.scope;
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(SecureMailUtils.topStart, false);
            // The compound key hash is folded to an int with Long.hashCode before it is stored on
            // the node.
            int capturedKey = Long.hashCode(composableHolder.compoundKeyHash);
            CompositionLocalMap localMap = composableHolder.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composableHolder, callbackModifier);
            ComposeUiNode.Companion.getClass();
            // The node calls must come in this order: start, create or reuse, set properties, emit
            // content, then end(true).
            composableHolder.startReusableNode();
            // While inserting, a new node is built with LayoutNode.Constructor; on recomposition
            // the existing node is reused.
            if (composableHolder.inserting) {
                composableHolder.createNode(LayoutNode.Constructor);
            } else {
                composableHolder.useNode();
            }
            SelectionOps.set(SecureMailUtils.setMeasurePolicy, composableHolder, measurePolicy);
            SelectionOps.set(SecureMailUtils.setResolvedCompositionLocals, composableHolder, localMap);
            NodeSetter setCompositeKeyHash = SecureMailUtils.setCompositeKeyHash;
            // The key hash is reapplied only when inserting or when the remembered value differs,
            // so it is not rewritten on every recomposition.
            if (composableHolder.inserting || !Coroutines.areEqual(composableHolder.rememberedValue(), capturedKey)) {
                ComposeHelpers.applyKeyHash(capturedKey, composableHolder, capturedKey, setCompositeKeyHash);
            }
            SelectionOps.set(SecureMailUtils.setModifier, composableHolder, materialized);
            TextStyles.provideContentColorTextStyle(key, modifier, scope, composableHolder, 0);
            composableHolder.end(true);
        } else {
            // Skips the whole group and keeps the node emitted before.
            composableHolder.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
