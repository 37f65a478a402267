/*
 * Supplies the rectangle of a child that asks to be brought into view, in the child's own
 * coordinates; null means the whole child.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface BoundsSource {
    Rect bounds();
}
