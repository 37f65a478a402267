/*
 * A pixel offset, x in the high and y in the low 32 bits of a.
 */
package unnamed;

public final class oa1 {
    public final long a;

    public oa1(long a) {
        this.a = a;
    }
}
