/*
 * Character tests for server host names: a host name may hold only ASCII letters, digits, dots and
 * hyphens.
 */
package unnamed;

public final class CharChecks {
    private CharChecks() {
    }

    public static boolean isInvalidHostChar(char c) {
        boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
        boolean digit = c >= '0' && c <= '9';
        return !(letter || digit || c == '.' || c == '-');
    }
}
