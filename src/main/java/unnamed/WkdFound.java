/*
 * WKD lookup found keys; they are offered for import in the key list dialog.
 */
package unnamed;

import java.util.List;

public final class WkdFound extends WkdState {
    public final List keys;

    public WkdFound(List keys) {
        this.keys = keys;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof WkdFound && keys.equals(((WkdFound) other).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "WkdFound(keys=" + keys + ")";
    }
}
