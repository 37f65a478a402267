/*
 * Library-internal state a session holds (SessionWrapper).
 */
package unnamed;

public interface SessionState {
}
