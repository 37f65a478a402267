/*
 * String concatenation the compiler split out of Room's migration check (prefix text followed by
 * the version number).
 */
package unnamed;

public final class ComposeStrings {
    private ComposeStrings() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
