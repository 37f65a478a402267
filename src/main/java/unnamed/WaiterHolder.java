/*
 * Holds one PendingWaiter; toString shows it as WaiterEB(...).
 */
package unnamed;

public final class WaiterHolder {
    public PendingWaiter waiter;

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
