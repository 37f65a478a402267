/*
 * The modifier node a text toolbar is shown for: the area to show it at, the actions it offers
 * (null leaves an action out) and the job currently showing it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ToolbarNode extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    public Job showJob;
    public Rect bounds = Rect.Companion.getZero();
    public Function0 onCopy;
    public Function0 onPaste;
    public Function0 onCut;
    public Function0 onSelectAll;
}
