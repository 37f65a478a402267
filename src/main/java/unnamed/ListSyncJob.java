/*
 * Coroutine body that runs once a navigation transition has settled: it marks the visible
 * back-stack entries as finished and prunes a z-index table down to the target entry. create
 * copies all captured fields into a new instance bound to the given completion, and invoke runs
 * that copy at once with Unit. invokeSuspend never suspends; it does all its work synchronously
 * and returns Unit.
 */
package unnamed;

import java.util.List;

public final class ListSyncJob extends SuspendBlock implements Callback2 {
    public final TransitionModel transition;
    public final NavHostState hostState;
    public final BackStackEntry entry;
    public final ObjectFloatTable zIndices;
    public final ReadableState visibleEntries;
    public final EntryNavigator navigator;

    public ListSyncJob(TransitionModel transition, NavHostState hostState, BackStackEntry entry, ObjectFloatTable zIndices,
            ReadableState visibleEntries, EntryNavigator navigator, Resumable completion) {
        super(2, completion);
        this.transition = transition;
        this.hostState = hostState;
        this.entry = entry;
        this.zIndices = zIndices;
        this.visibleEntries = visibleEntries;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Scope coroutineScope = (Scope) scope;
        // Because invokeSuspend never returns the suspended marker, invoke can return Unit
        // directly instead of passing on the body's result.
        ListSyncJob job = (ListSyncJob) create((Resumable) completion, coroutineScope);
        UnitValue done = UnitValue.INSTANCE;
        job.invokeSuspend(done);
        return done;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        ReadableState visible = visibleEntries;
        EntryNavigator entryNavigator = navigator;
        return new ListSyncJob(transition, hostState, entry, zIndices, visible, entryNavigator, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        // A failed result handed in by the caller is thrown here, before any work.
        ResultSupport.throwOnFailure(result);
        TransitionModel model = transition;
        Object current = model.state.current();
        StateRef target = model.target;
        // Work happens only when the transition's current state equals its target and, in
        // addition, either no progress is pending or the target is this job's entry. Otherwise the
        // call returns Unit and does nothing.
        if (Checks.areEqual(current, target.getValue()) && (hostState.progress.pending() == null || Checks.areEqual(target.getValue(), entry))) {
            for (BackStackEntry visible : (List<BackStackEntry>) visibleEntries.getValue()) {
                navigator.getState().markTransitionComplete(visible);
            }
            // Removes every z-index entry whose key is not the target entry's id.
            ObjectFloatTable table = zIndices;
            // Each metadata long packs eight one-byte slot markers. A marker below 128 is a filled
            // slot, and only those are visited, lowest byte first, through the shift by 8.
            long[] metadata = table.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Full groups visit 8 slots; the last group, where group equals lastGroup,
                        // visits 7 and then ends the scan. For lastGroup 2, groups 0 and 1 give 8
                        // and group 2 gives 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = table.keys[index];
                                float value = table.values[index];
                                // Keys other than the target's id are removed: size drops by one,
                                // and 254 is written into the slot's marker byte and into a second
                                // computed metadata position so both copies agree. The key is then
                                // cleared while the value stays in place. The target is re-read
                                // for every key.
                                if (!Checks.areEqual((String) key, ((BackStackEntry) target.getValue()).id)) {
                                    table.size--;
                                    long[] meta = table.metadata;
                                    int capacity = table.capacity;
                                    int wordIndex = index >> 3;
                                    int shift = (index & 7) << 3;
                                    meta[(index - 7 & capacity) + (capacity & 7) >> 3] = meta[wordIndex] = meta[wordIndex] & ~(255L << shift) | 254L << shift;
                                    table.keys[index] = null;
                                }
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
