/*
 * Maps message ids to files in directory and keeps a sorted message list in the messageStore state
 * flow. messageFile derives the on-disk name, and sortAndSave orders a list and publishes it.
 */
package com.raldevex.mailctrl.data.local;

import java.io.File;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

import kotlinx.coroutines.flow.StateFlow;
import unnamed.MutableStateFlowImpl;
import unnamed.StringUtils;
import unnamed.Encoder2;
import unnamed.CollectionUtils;
import unnamed.DataKeyStore;
import unnamed.Comparator2;
import unnamed.Mutex;

public final class MessageFileStore {
    public DataKeyStore context;
    public File directory;
    public Encoder2 encoder;
    public Mutex mutex;
    public HashSet entries;
    public MutableStateFlowImpl messageStore;
    public StateFlow messages;

    // keeps only letters, digits and '-' and caps the name at 80 characters
    public final File messageFile(String str) {
        // For example, "<ab.12@x-y>" keeps "ab12x-y" and gives "ab12x-y.msg". Ids that differ only
        // in dropped characters map to one file, and an id with no kept characters yields ".msg".
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (Character.isLetterOrDigit(charAt) || charAt == '-') {
                sb.append(charAt);
            }
        }
        String name = StringUtils.truncate(80, sb.toString());
        return new File(this.directory, name + ".msg");
    }

    public final List sortAndSave(List list) {
        // messageStore receives the sorted list, not the input list. getClass() throws
        // NullPointerException if messageStore is null.
        List sorted = CollectionUtils.sortedWith(list, new Comparator2((byte) 21));
        MutableStateFlowImpl mutableStateFlowImpl = this.messageStore;
        mutableStateFlowImpl.getClass();
        mutableStateFlowImpl.updateState(null, sorted);
        return sorted;
    }

    /** The outbox item with the given id, or null. */
    public final OutboxItem find(String id) {
        for (Object item : (List) messageStore.getValue()) {
            if (((OutboxItem) item).id.equals(id)) {
                return (OutboxItem) item;
            }
        }
        return null;
    }

    /**
     * Loads the outbox list from its encrypted file; called on the IO dispatcher at start. The
     * loaded items are not claimed (entries holds only the ids the outbox worker is sending), so
     * their send jobs can take them.
     */
    public final synchronized void load() {
        List loaded;
        try {
            loaded = encoder.read();
        } catch (IOException | RuntimeException e) {
            loaded = new ArrayList();
        }
        sortAndSave(loaded);
    }

    /**
     * Records when the item with the given id was queued (for example for sending now), stores
     * the list and publishes it; nothing happens when no such item exists.
     */
    public final synchronized void setQueuedAt(String id, long queuedAt) throws IOException {
        List current = (List) messageStore.getValue();
        ArrayList updated = new ArrayList(current.size());
        boolean found = false;
        for (Object value : current) {
            OutboxItem item = (OutboxItem) value;
            if (item.id.equals(id)) {
                item = new OutboxItem(item.id, item.accountId, item.draft, item.sendAt, queuedAt, item.undoSend, item.error);
                found = true;
            }
            updated.add(item);
        }
        if (!found) {
            return;
        }
        encoder.write(updated);
        sortAndSave(updated);
    }
}
