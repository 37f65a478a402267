/*
 * Compose UI constants: the ComposeUiNode setters that layout nodes are updated with, and the
 * standard alignments.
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
 * The setters are the ComposeUiNode functions that Layout applies to a node. They are used with
 * Updater.set, which applies a setter only when its remembered value changes.
 */
public final class UiConstants {
    private UiConstants() {
    }

    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /**
     * In Java the hash comes in as a boxed Integer, because the function's Int type parameter is
     * generic.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /**
     * Start and top are single-axis alignments, suited to Column and Row arrangements. topStart
     * and bottomEnd are two-axis alignments for placing content inside a Box.
     */
    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();

    public static final Alignment topStartAlignment = Alignment.Companion.getTopStart();

    public static final Alignment.Vertical topAlignment = Alignment.Companion.getTop();

    public static final Alignment bottomEndAlignment = Alignment.Companion.getBottomEnd();

    /**
     * This centres children on the cross axis of a Row.
     */
    public static final Alignment.Vertical centerVerticalAlignment = Alignment.Companion.getCenterVertically();
}
