/*
 * Gives the reuse key of a slot (a lazy list item's content type).
 */
package unnamed;

public interface PkProvider {
    Object keyOf(Object slotId);
}
