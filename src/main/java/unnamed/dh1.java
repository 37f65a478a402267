/*
 * Code-shape helpers the compiler split out of generated toString and hashCode bodies.
 */
package unnamed;

public final class dh1 {
    private dh1() {
    }

    public static String n(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static int d(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
