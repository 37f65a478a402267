/*
 * What the message screen shows while a message loads: only its list row (HeaderLoaded), the
 * whole parsed message (ReadyState) or why loading failed (FailureHolder2).
 */
package unnamed;

public interface LoadState {
}
