/*
 * Holds an encoder, a mutable snooze state flow and a read-only journal flow.
 */
package com.raldevex.mailctrl.data.local;

import com.raldevex.mailctrl.mail.Address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.Encoder2;
import unnamed.MutableStateFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

public final class MailStores {
    public Encoder2 encoder;
    public MutableStateFlowImpl snoozes;
    public StateFlow journal;

    /**
     * Counts one more message to each address (by lower-case address), keeps the latest non-empty
     * name and the time, then stores and publishes the list, most used first.
     */
    public final synchronized void remember(List<Address> addresses) throws IOException {
        LinkedHashMap<String, MailedAddress> byEmail = new LinkedHashMap<>();
        for (Object value : (List) snoozes.getValue()) {
            MailedAddress known = (MailedAddress) value;
            byEmail.put(known.email.toLowerCase(Locale.ROOT), known);
        }
        long now = System.currentTimeMillis();
        for (Address address : addresses) {
            String key = address.email.trim().toLowerCase(Locale.ROOT);
            if (key.isEmpty()) {
                continue;
            }
            MailedAddress known = byEmail.get(key);
            MailedAddress updated = new MailedAddress();
            updated.email = known != null ? known.email : address.email.trim();
            updated.name = address.name != null && !address.name.trim().isEmpty() ? address.name.trim() : known != null ? known.name : "";
            updated.count = known != null ? known.count + 1 : 1;
            updated.last = now;
            byEmail.put(key, updated);
        }
        ArrayList<MailedAddress> list = new ArrayList<>(byEmail.values());
        list.sort((a, b) -> a.count != b.count ? Integer.compare(b.count, a.count) : Long.compare(b.last, a.last));
        encoder.write(list);
        snoozes.updateState(null, list);
    }

    /** Forgets one remembered address (a suggestion): stores and publishes the list without it. */
    public final synchronized void forget(String email) throws IOException {
        ArrayList<MailedAddress> list = new ArrayList<>();
        for (Object value : (List) snoozes.getValue()) {
            if (!((MailedAddress) value).email.equalsIgnoreCase(email)) {
                list.add((MailedAddress) value);
            }
        }
        encoder.write(list);
        snoozes.updateState(null, list);
    }

    /** Forgets every remembered address: stores and publishes an empty list. */
    public final synchronized void forget() throws IOException {
        ArrayList<MailedAddress> list = new ArrayList<>();
        encoder.write(list);
        snoozes.updateState(null, list);
    }
}
