/*
 * Navigation destination ids: BASE is the id no destination has (NavDestination ids start at 1;
 * 0 means none), the value a PopUpOptions holds until a start destination is found.
 */
package unnamed;

public final class DestinationIds {
    private DestinationIds() {
    }

    public static final int BASE = 0;
}
