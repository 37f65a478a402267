/*
 * Holder of the sentinel a data store's state starts with: EMPTY is the state before the first
 * read (version -1), told apart from real states by identity.
 */
package unnamed;

public class Marker {
    public static final Outcome EMPTY = new Unset();

    /** The state of a store whose data was never read. */
    public static final class Unset extends Outcome {
        private Unset() {
            super(-1);
        }
    }
}
