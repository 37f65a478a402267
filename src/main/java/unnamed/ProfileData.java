/*
 * Library-internal profile value the app's copies hold.
 */
package unnamed;

public interface ProfileData {
}
