/*
 * Decides which of the currently unused composition slots to keep for reuse (Compose's
 * SubcomposeSlotReusePolicy.getSlotsToRetain): it removes the others from the set.
 */
package unnamed;

public interface Pruner {
    void prune(CountHolder slots);
}
