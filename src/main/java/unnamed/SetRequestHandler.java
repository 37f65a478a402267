/*
 * Registers a new scope entry for each handled change. It takes the scope from the first argument
 * and builds an entry holding the state's active names and a 16-slot item vector. It stores the
 * entry in the state's scope map and queues a reference to it with index -1 as pending.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class SetRequestHandler extends ChangeOperation {
    public static final SetRequestHandler DEFAULT = new SetRequestHandler(0, 1, 1);

    public SetRequestHandler(int fun2EntryCheck, int kind, int arity) {
        super(fun2EntryCheck, kind, arity);
    }

    @Override
    public final void handle(OperationArgs node, NodeApplier client, SlotEditor context, ScopeState state, OperationReply reply) {
        ScopeUpdate scope = (ScopeUpdate) node.getObject(0);
        Set names = state.activeNames;
        // With no active names nothing is registered or queued, and the scope map is neither
        // created nor changed.
        if (names == null) return;
        ScopeEntry slot = new ScopeEntry();
        slot.names = names;
        slot.items = new ArrayVector(new EntryRef[16]);
        VarHandle.storeStoreFence();
        ScopeMap slots = state.scopeMap;
        if (slots == null) {
            long[] es = HashSlots.EMPTY_GROUP;
            slots = new ScopeMap();
            // The scope map is created on the first registration and kept in the state for later
            // calls.
            state.scopeMap = slots;
        }
        slots.put(scope, slot);
        state.pending.add(new EntryRef(slot, -1));
    }
}
