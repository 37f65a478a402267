/*
 * Holder of the sentinel a data store's state starts with: EMPTY is the state before the first
 * read (version -1), told apart from real states by identity.
 */
package unnamed;

public class Marker {
    public static final Outcome EMPTY = new Unset();

    /** The name of a named marker (kotlinx.coroutines' Symbol), else null. */
    public final String symbol;

    public Marker() {
        this.symbol = null;
    }

    /** A named sentinel object told apart by identity, printed as its name. */
    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return symbol != null ? "<" + symbol + ">" : super.toString();
    }

    /** The state of a store whose data was never read. */
    public static final class Unset extends Outcome {
        private Unset() {
            super(-1);
        }
    }
}
