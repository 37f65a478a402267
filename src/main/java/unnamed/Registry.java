/*
 * Listeners waiting for changes of state objects: table maps each watched object to one listener
 * or to a MutableScatterSet of them; lock guards the table.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

public final class Registry {
    public final Object lock = new Object();
    public final MutableScatterMap table = new MutableScatterMap(6);
}
