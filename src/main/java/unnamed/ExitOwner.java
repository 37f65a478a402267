/*
 * The library-internal owner an AnimatedVisibility dispose check reads: its exit state, which
 * records whether the content has finished exiting.
 */
package unnamed;

public class ExitOwner {
    public final State state = new State();

    /** Whether the content's exit has completed. */
    public static final class State {
        public boolean exited;
    }
}
