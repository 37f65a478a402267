/*
 * Small helpers the compiler split out of generated equals, hashCode and toString bodies: each
 * hash step adds a field's hash to the running value and multiplies by the factor.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int mixString(int hash, int factor, Object value) {
        return combine(hash, factor, value);
    }

    public static int hashString(int hash, int factor, Object value) {
        return combine(hash, factor, value);
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Four-term sum the compiler left of a SHA-256 round: x + k + w + h. */
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static int combineLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixList(Object value, int hash, int factor) {
        return combine(hash, factor, value);
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String intWithPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static int hashFlag(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
