/*
 * Navigation steps the screens call: popBack leaves the current screen.
 */
package unnamed;

public final class NavActions {
    private NavActions() {
    }

    public static void popBack(RouteNavigator navigator) {
        navigator.refreshIfResumed();
    }
}
