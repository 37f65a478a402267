/*
 * The marker a LongMap leaves in a removed slot until it compacts.
 */
package unnamed;

public final class MapMarkers {
    private MapMarkers() {
    }

    public static final Object deleted = new Object();
}
