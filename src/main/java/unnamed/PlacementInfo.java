/*
 * Library-internal description of a node's placement, handed to LayoutListener.onPlaced with the
 * coordinates; no member of it is read.
 */
package unnamed;

public interface PlacementInfo {
}
