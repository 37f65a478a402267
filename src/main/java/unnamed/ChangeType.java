/*
 * The kinds of app-wide change EventBus announces.
 */
package unnamed;

public enum ChangeType {
    CHANGE
}
