/*
 * Whether a pointer-interop filter forwards the current gesture to its Android View: decided by
 * the view's answer to the down event.
 */
package unnamed;

public enum DispatchMode {
    Unknown,
    Dispatching,
    NotDispatching
}
