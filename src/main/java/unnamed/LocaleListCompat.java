/*
 * The device's locale list in order of preference, as a snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocaleListCompat {
    public final List entries;

    public LocaleListCompat(ArrayList entries) {
        this.entries = Collections.unmodifiableList(entries);
    }

    public int size() {
        return entries.size();
    }

    public LocaleEntry get(int index) {
        return (LocaleEntry) entries.get(index);
    }
}
