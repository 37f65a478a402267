/*
 * Library-internal type the app's copies name: what a recorded resumption completes.
 */
package unnamed;

public interface CompletionTarget {
}
