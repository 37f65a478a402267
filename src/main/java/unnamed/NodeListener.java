/*
 * Library-internal role of a modifier node that hears of layout events (LayoutListener); nothing
 * calls a member of it directly.
 */
package unnamed;

public interface NodeListener {
}
