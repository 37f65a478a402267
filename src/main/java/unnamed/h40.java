/*
 * Library-internal base the app's copies call: a limit and whether the limit itself is included.
 */
package unnamed;

public class h40 {
    public final int limit;
    public final boolean inclusive;

    public h40(int limit, boolean inclusive) {
        this.limit = limit;
        this.inclusive = inclusive;
    }
}
