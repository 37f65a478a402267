/*
 * Builds a StateHolder backed by new StateStorage, which holds an empty insertion-ordered
 * LinkedHashMap, plus its own lock object.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;

public interface StateHolderFactory {

    static StateHolder create() {
        StateStorage storage = new StateStorage();
        storage.map = new LinkedHashMap<>();
        // Each fence orders the preceding field writes before that object's reference is stored
        // elsewhere.
        VarHandle.storeStoreFence();
        StateHolder holder = new StateHolder();
        holder.storage = storage;
        holder.lock = new Object();
        VarHandle.storeStoreFence();
        return holder;
    }
}
