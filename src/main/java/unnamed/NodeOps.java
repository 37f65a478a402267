/*
 * Compose UI alignments and the ComposeUiNode setters that Layout applies to a new or reused
 * node, under the names the callers use.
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
 * Every field is read once at class initialisation from Alignment.Companion or
 * ComposeUiNode.Companion, so it holds the library's own object.
 */
public final class NodeOps {
    private NodeOps() {
    }

    /**
     * START fits only horizontal parameters and CENTER_VERTICALLY only vertical ones, while
     * TOP_START places content on both axes.
     */
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    /**
     * Each setter is called as invoke(node, value) and writes one property of the node: its
     * measure policy, resolved composition locals, composite key hash or modifier. SET_KEY_HASH
     * takes the hash as a boxed Integer.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
}
