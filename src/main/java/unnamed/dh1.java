/*
 * Code-shape helpers the compiler split out of generated toString and hashCode bodies.
 */
package unnamed;

public final class dh1 {
    private dh1() {
    }

    /** A string resource read inside its own replace group (startReplaceGroup(key) ... endReplaceGroup). */
    public static String m(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer inner, boolean unused) {
        composer.startReplaceGroup(key);
        String text = zc2.J(id, inner);
        composer.endReplaceGroup();
        return text;
    }

    public static String n(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static int d(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
