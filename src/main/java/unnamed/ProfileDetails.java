/*
 * Library-internal details of a profile the app's copies hold.
 */
package unnamed;

public interface ProfileDetails {
}
