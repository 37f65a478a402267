/*
 * Library-internal observer role that ComposeDelegate joins to a State; the app's copies call no
 * member of it.
 */
package unnamed;

public interface ChangeObserver {
}
