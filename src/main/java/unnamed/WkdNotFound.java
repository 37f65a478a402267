/*
 * WKD lookup finished without a key for the address.
 */
package unnamed;

public final class WkdNotFound extends WkdState {
    public static final WkdNotFound INSTANCE = new WkdNotFound();

    private WkdNotFound() {
    }

    @Override
    public String toString() {
        return "WkdNotFound";
    }
}
