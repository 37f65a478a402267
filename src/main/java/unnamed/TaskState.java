/*
 * Bookkeeping of a dispatched task: the counter packs a generation number in bits 27 to 30 and
 * the number of runs still pending in the bits below.
 */
package unnamed;

public final class TaskState {
    public final StateCounter counter = new StateCounter();
}
