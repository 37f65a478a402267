/*
 * Encodes a four-field structure for the element-list type built by b, writing only the fields
 * that differ from their defaults. Each field is written with its own index from 0 to 3. a6 fields
 * are compared with equals and s fields with n.
 */
package unnamed;

public final class ps2 extends t {
    public static final a6 Z = new a6(i82.a, c90.p);
    /**
     * U0's default depends on Z, so Z must be declared first for static initialization to see it.
     */
    public static final a6 U0 = new a6(nf2.s_2, ps2.Z);
    public static final s V0 = s.A(20);
    public static final s W0 = s.U0;
    public s X;
    public s Y;
    public a6 p;
    public a6 q;

    @Override
    public final b0 b() {
        b0 flagsValue = Y;
        b0 countValue = X;
        t secondValue = this.q;
        m elements = new m(4);
        t firstValue = this.p;
        // Only fields that differ from their defaults are encoded.
        if (!firstValue.equals(Z)) {
            elements.a(new k90(true, 0, firstValue, (byte) 0));
        }
        if (!secondValue.equals(U0)) {
            elements.a(new k90(true, 1, secondValue, (byte) 0));
        }
        if (!countValue.n(V0)) {
            elements.a(new k90(true, 2, countValue, (byte) 0));
        }
        if (!flagsValue.n(W0)) {
            elements.a(new k90(true, 3, flagsValue, (byte) 0));
        }
        // An all-default instance produces a sequence with no elements. X is set to -1 on every
        // sequence returned.
        h90 sequence = new h90(elements);
        sequence.X = -1;
        return sequence;
    }
}
