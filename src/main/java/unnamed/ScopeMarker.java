/*
 * An interface extending Marker without adding any members.
 */
package unnamed;

public interface ScopeMarker extends Marker {
}
