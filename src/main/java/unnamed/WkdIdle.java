/*
 * WKD lookup not started yet: the dialog asks whether to search the address's domain.
 */
package unnamed;

public final class WkdIdle extends WkdState {
    public static final WkdIdle INSTANCE = new WkdIdle();

    private WkdIdle() {
    }

    @Override
    public String toString() {
        return "WkdIdle";
    }
}
