/*
 * The set of unused slot ids a reuse policy prunes (Compose's SlotIdsSet).
 */
package unnamed;

public final class CountHolder {
    public final HashSlots backingSet = new HashSlots();

    public boolean add(Object slotId) {
        return backingSet.add(slotId);
    }

    public boolean remove(Object slotId) {
        return backingSet.remove(slotId);
    }
}
