/*
 * Library-internal source of a profile the app's copies implement (ProfileHolder).
 */
package unnamed;

public interface ProfileSource {
}
