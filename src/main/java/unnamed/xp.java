/*
 * The scope of content that depends on its constraints: the measure scope (a) and the constraints
 * (b, packed).
 */
package unnamed;

public final class xp {
    public bh3 a;
    public long b;
}
