/*
 * Library-internal handle the app's copies hand back to a TokenReleaser when they are done.
 */
package unnamed;

public interface ReleaseToken {
}
