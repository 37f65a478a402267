/*
 * Listens for node layout events: a reset, and placement with coordinates.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface LayoutListener extends NodeListener {
   void onReset();

   void onPlaced(LayoutCoordinates coordinates, PlacementInfo placement);
}
