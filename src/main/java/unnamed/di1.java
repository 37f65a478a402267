/*
 * The factory that creates layout nodes (H1), under the name the compiled layout code reads.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class di1 {
    private di1() {
    }

    public static final Function0 H1 = ComposeUiNode.Companion.getConstructor();
}
