/*
 * Layout constraints boxed as the compiled callers use them (a, packed).
 */
package unnamed;

public final class z30 {
    public final long a;

    public z30(long a) {
        this.a = a;
    }
}
