/*
 * Builds a yc2 from a long value, an mh1 source and an hh0 context.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutFactory {
   Outline create(long value, LayoutDirection source, Density context);
}
