/*
 * Library-internal marker the app's copies implement: an object that holds a value.
 */
package unnamed;

public interface ValueHolder {
}
