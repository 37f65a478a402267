/*
 * Whether a lifecycle owner is currently started (between ON_START and ON_STOP).
 */
package unnamed;

public final class StartTracker {
    public volatile boolean started;
}
