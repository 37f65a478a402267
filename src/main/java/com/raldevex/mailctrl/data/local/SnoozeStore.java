/*
 * Keeps snoozed messages as a sorted list in snoozes and their identifying keys as a set in
 * snoozedKeys, each with a read-only view. saveSnoozed refreshes both from one list so they
 * describe the same messages.
 */
package com.raldevex.mailctrl.data.local;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;
import unnamed.MutableStateFlowImpl;
import unnamed.Encoder2;
import unnamed.CollectionUtils;
import unnamed.CollectionSizes;
import unnamed.SnoozeStoreCompanion;
import unnamed.SnoozeOrderComparator;
import unnamed.MessageInfo;

public final class SnoozeStore {
    private static final SnoozeStoreCompanion Companion = new SnoozeStoreCompanion();
    public Encoder2 encoder;
    public MutableStateFlowImpl snoozes;
    public StateFlow journal;
    public MutableStateFlowImpl snoozedKeys;
    public StateFlow snoozedKeysView;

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

    /** Every snoozed message, earliest wake first. */
    public final List<Snoozed> allSnoozed() {
        return (List<Snoozed>) snoozes.getValue();
    }

    /**
     * Snoozes the given messages until the given time: each becomes a Snoozed entry (replacing an
     * earlier one for the same message), and the list is stored and published.
     */
    public final synchronized List snooze(Collection<MessageInfo> messages, long until) throws IOException {
        ArrayList<Snoozed> entries = new ArrayList<>();
        for (MessageInfo message : messages) {
            Snoozed snoozed = new Snoozed();
            snoozed.accountId = message.accountId;
            snoozed.folder = message.folder;
            snoozed.uid = message.uid;
            snoozed.until = until;
            snoozed.from = message.from != null ? message.from.displayName() : "";
            snoozed.subject = message.subject;
            entries.add(snoozed);
        }
        return saveSnoozed(entries, until);
    }

    /**
     * Sets the wake time of the given snoozed messages to until (adding those not yet snoozed);
     * an until already past makes them due at once. The list is stored and published.
     */
    public final synchronized List saveSnoozed(Collection<Snoozed> entries, long until) throws IOException {
        LinkedHashMap<String, Snoozed> byKey = new LinkedHashMap<>();
        for (Snoozed snoozed : allSnoozed()) {
            byKey.put(snoozed.key(), snoozed);
        }
        for (Snoozed entry : entries) {
            Snoozed snoozed = new Snoozed();
            snoozed.accountId = entry.accountId;
            snoozed.folder = entry.folder;
            snoozed.uid = entry.uid;
            snoozed.until = until;
            snoozed.from = entry.from;
            snoozed.subject = entry.subject;
            byKey.put(snoozed.key(), snoozed);
        }
        ArrayList list = new ArrayList(byKey.values());
        encoder.write(list);
        return saveSnoozed(list);
    }

    /** The snoozed messages as message summaries, as notifications know them. */
    public static List<MessageInfo> asMessages(Collection<Snoozed> entries) {
        ArrayList<MessageInfo> messages = new ArrayList<>(entries.size());
        for (Snoozed snoozed : entries) {
            messages.add(new MessageInfo(snoozed.accountId, snoozed.folder, snoozed.uid, null,
                    Collections.emptyList(), snoozed.subject, snoozed.until, true, false, false, false,
                    -1L, null, Collections.emptyList()));
        }
        return messages;
    }

    /** Takes the entries whose time has come out of the store and returns them. */
    public final synchronized List<Snoozed> dueSnoozes(long now) throws IOException {
        ArrayList<Snoozed> due = new ArrayList<>();
        ArrayList<Snoozed> waiting = new ArrayList<>();
        for (Snoozed snoozed : allSnoozed()) {
            (snoozed.until <= now ? due : waiting).add(snoozed);
        }
        if (!due.isEmpty()) {
            encoder.write(waiting);
            saveSnoozed(waiting);
        }
        return due;
    }
}
