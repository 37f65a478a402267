/*
 * Value wrapper whose equality, hash and text all delegate to the settings list; the list must be
 * non-null for equals and hashCode.
 */
package unnamed;

import java.util.List;

public final class Settings {
    public List settings;

    public final boolean equals(Object other) {
        return this == other || ((other instanceof Settings) && this.settings.equals(((Settings) other).settings));
    }

    public final int hashCode() {
        return this.settings.hashCode();
    }

    public final String toString() {
        return "Settings(settings=" + this.settings + ")";
    }
}
