/*
 * Marker the Kotlin compiler puts on Java-visible read-only collections, entries and iterators
 * (kotlin.jvm.internal.markers.KMappedMarker); the library's copied classes implement it.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface IteratorMarker extends KMappedMarker {
}
