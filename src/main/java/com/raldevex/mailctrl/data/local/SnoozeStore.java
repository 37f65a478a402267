/*
 * Keeps snoozed messages as a sorted list in snoozes and their identifying keys as a set in
 * snoozedKeys, each with a read-only view. saveSnoozed refreshes both from one list so they
 * describe the same messages.
 */
package com.raldevex.mailctrl.data.local;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ReadOnlyFlow;
import unnamed.MutableStateFlowImpl;
import unnamed.Encoder2;
import unnamed.CollectionUtils;
import unnamed.CollectionSizes;
import unnamed.SnoozeStoreCompanion;
import unnamed.SnoozeOrderComparator;

public final class SnoozeStore {
    private static final SnoozeStoreCompanion Companion = new SnoozeStoreCompanion();
    public Encoder2 encoder;
    public MutableStateFlowImpl snoozes;
    public ReadOnlyFlow journal;
    public MutableStateFlowImpl snoozedKeys;
    public ReadOnlyFlow snoozedKeysView;

    public final List saveSnoozed(List list) {
        // Sorting happens first, so snoozes and the returned list share the same order.
        List sorted = CollectionUtils.sortedWith(list, new SnoozeOrderComparator((byte) 0));
        MutableStateFlowImpl mutableStateFlowImpl = this.snoozes;
        mutableStateFlowImpl.getClass();
        mutableStateFlowImpl.updateState(null, sorted);
        MutableStateFlowImpl mutableStateFlowImpl2 = this.snoozedKeys;
        List<Snoozed> list2 = sorted;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list2, 10));
        // Each key is built the way Snoozed.key() builds it, for example "acc1/INBOX/42". toSet
        // collapses duplicates, so two entries for one message leave one key while snoozes keeps
        // both.
        for (Snoozed snoozed : list2) {
            snoozed.getClass();
            StringBuilder sb = new StringBuilder();
            sb.append(snoozed.accountId);
            sb.append("/");
            sb.append(snoozed.folder);
            sb.append("/");
            sb.append(snoozed.uid);
            arrayList.add(sb.toString());
        }
        Set keys = CollectionUtils.toSet(arrayList);
        mutableStateFlowImpl2.getClass();
        mutableStateFlowImpl2.updateState(null, keys);
        return sorted;
    }
}
