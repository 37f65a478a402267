/*
 * Base holder for an insertion-ordered map of extras, created empty for each instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras;

    public CreationExtras() {
        this.extras = new LinkedHashMap();
    }

    /**
     * The base version returns null for every key and never reads the map.
     */
    public Object get(final androidx.lifecycle.viewmodel.CreationExtras.Key key) {
        return null;
    }

    /**
     * Equality and the hash depend only on the map contents, so two different subclasses holding
     * equal maps compare equal.
     */
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (!(o instanceof CreationExtras)) {
            return false;
        }
        if (!this.extras.equals(((CreationExtras)o).extras)) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
