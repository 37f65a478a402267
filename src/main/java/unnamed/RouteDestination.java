/*
 * Navigation's destination id before one is assigned (NavDestination starts with id 0).
 */
package unnamed;

public final class RouteDestination {
    private RouteDestination() {
    }

    public static final int DEFAULT_ID = 0;
}
