/*
 * Joins ReadableState and ChangeObserver into one abstract base type with no members of its own.
 */
package unnamed;

public abstract  class ComposeDelegate implements ReadableState, ChangeObserver {
}
