/*
 * Throw helper: o fails with an IllegalArgumentException whose message joins the three parts.
 */
package unnamed;

public final class dx1 {
    private dx1() {
    }

    public static void o(String start, Object middle, String end) {
        throw new IllegalArgumentException(start + middle + end);
    }
}
