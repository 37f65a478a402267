/*
 * Layout node setters and alignment under the names the compiled layout code reads: j1 the measure
 * policy, i1 the composition locals, k1 the composite key hash, h1 the modifier; c1 start alignment.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class b6 {
    private b6() {
    }

    public static final Alignment.Horizontal c1 = Alignment.Companion.getStart();
    public static final Function2 j1 = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 i1 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 k1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 h1 = ComposeUiNode.Companion.getSetModifier();
}
