/*
 * Library-internal value a DataStore coordinator's lock frame keeps across a suspension.
 */
package unnamed;

public interface LockHandle {
}
