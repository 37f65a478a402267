/*
 * Library-internal companion object the app's copies create when their class loads; the int is
 * the compiler's unused constructor marker.
 */
package unnamed;

public final class StaticMarker {
    public StaticMarker(int marker) {
    }
}
