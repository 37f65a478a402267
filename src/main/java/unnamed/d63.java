/*
 * A paged list's filter: b tells which item keys to leave out.
 */
package unnamed;

import java.util.HashSet;

public final class d63 {
    public final Keys b = new Keys();

    /** The keys left out. */
    public static final class Keys {
        public final HashSet<Object> hidden = new HashSet<>();

        public final boolean b(Object key) {
            return hidden.contains(key);
        }
    }
}
