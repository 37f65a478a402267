/*
 * Listens for node layout events: a reset, and placement with coordinates.
 */
package unnamed;

public interface LayoutListener extends NodeListener {
   void onReset();

   void onPlaced(LayoutCoordinatesRef coordinates, PlacementInfo placement);
}
