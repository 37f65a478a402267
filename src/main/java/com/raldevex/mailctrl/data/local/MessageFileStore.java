/*
 * Maps message ids to files in directory and keeps a sorted message list in the messageStore state
 * flow. messageFile derives the on-disk name, and sortAndSave orders a list and publishes it.
 */
package com.raldevex.mailctrl.data.local;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import unnamed.ReadOnlyFlow;
import unnamed.MutableStateFlowImpl;
import unnamed.StringUtils;
import unnamed.Encoder2;
import unnamed.CollectionUtils;
import unnamed.StoreContext;
import unnamed.Comparator2;
import unnamed.Mutex;

public final class MessageFileStore {
    public StoreContext context;
    public File directory;
    public Encoder2 encoder;
    public Mutex mutex;
    public HashSet entries;
    public MutableStateFlowImpl messageStore;
    public ReadOnlyFlow messages;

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
}
