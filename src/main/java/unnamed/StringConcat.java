/*
 * String concatenation the compiler split out of the callers.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
