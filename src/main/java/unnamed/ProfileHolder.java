/*
 * Implements `ProfileSource` by holding a profile and its details.
 */
package unnamed;

public final class ProfileHolder implements ProfileSource {
   public ProfileData profile;
   public ProfileDetails details;
}
