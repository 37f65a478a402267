/*
 * Restarts a remembered item when activity starts and stops it when activity stops. An item whose
 * node has been detached is forgotten instead of restarted.
 */
package unnamed;

public final class ActiveItemHolder extends ActiveHolderBase {

    public Lifecycle activeItem;

    @Override
    public final void onStartActive() {
        Lifecycle activeItem = this.activeItem;
        if (activeItem != null && !((Iterator2) activeItem).node.detached) {
            startItem(activeItem);
        } else {
            // Clearing a detached item here means a later onStopActive will not call stopItem on
            // it.
            activeItem = null;
        }
        this.activeItem = activeItem;
    }

    @Override
    public final void onStopActive() {
        Lifecycle lifecycle = this.activeItem;
        if (lifecycle != null) {
            stopItem(lifecycle);
        }
    }
}
