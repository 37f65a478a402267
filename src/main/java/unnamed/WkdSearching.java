/*
 * WKD lookup running: the dialog shows progress and a cancel button.
 */
package unnamed;

public final class WkdSearching extends WkdState {
    public static final WkdSearching INSTANCE = new WkdSearching();

    private WkdSearching() {
    }

    @Override
    public String toString() {
        return "WkdSearching";
    }
}
