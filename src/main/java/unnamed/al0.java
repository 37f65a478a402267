/*
 * One drag step: the moved distance (packed Offset float bits, x high, y low) in a and whether
 * the direction is reversed in b.
 */
package unnamed;

public final class al0 {
    public final long a;
    public final boolean b;

    public al0(long a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
