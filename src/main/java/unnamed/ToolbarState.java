/*
 * Where a text toolbar requester is: not yet set up, or set up with the toolbar hidden or shown.
 */
package unnamed;

public enum ToolbarState {
    Uninitialized,
    Hidden,
    Shown
}
