/*
 * The change state of the message cache that list screens observe: version counts whole-cache
 * changes (an account removed), and entries counts changes per "account|folder". Each change makes
 * a new immutable value, so it can be swapped in with compare-and-set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheState {
    public int version;
    public Map entries = Collections.emptyMap();

    /** A copy with the counter of this account's folder raised by one. */
    public final CacheState withEntry(String account, String folder) {
        HashMap next = new HashMap(this.entries);
        String key = account + "|" + folder;
        Object count = next.get(key);
        next.put(key, (count instanceof Integer ? (Integer) count : 0) + 1);
        CacheState state = new CacheState();
        state.version = this.version;
        state.entries = Collections.unmodifiableMap(next);
        return state;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CacheState && ((CacheState) other).version == this.version
                && ((CacheState) other).entries.equals(this.entries));
    }

    @Override
    public int hashCode() {
        return this.version * 31 + this.entries.hashCode();
    }
}
