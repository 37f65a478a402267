/*
 * Compose UI's layout-node setters (ComposeUiNode.Set*) and the start alignment, under the field
 * names the callers use.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the same library objects as the matching fields of NodeOps, read at class load, under
 * other names.
 */
public final class NodeProps {
    private NodeProps() {
    }

    /**
     * Called as invoke(node, policy), it sets the node's measure policy and returns Unit. The
     * three setters below work the same way for composition locals, key hash and modifier.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /**
     * The same Alignment.Horizontal object as NodeOps.START.
     */
    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
}
