/*
 * Where a text field's layout coordinates come from (library-internal part the first commit's
 * providers read): the stored coordinates (node), or a supplier asked on each call (nodeFactory).
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import java.util.function.Supplier;

public final class Source2 {
    public LayoutCoordinates node;
    public Supplier<LayoutCoordinates> nodeFactory;
}
