/*
 * Binary Koblitz curve over a 571-bit field, with a = 0, b = 1 and cofactor 4. It builds points as
 * BinaryPoint, field values as Field571Element, and flat lookup tables for precomputed points.
 * supportsCoordinate admits only coordinate system 6, the one the constructor selects.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.math.BigInteger;

public final class KoblitzCurve571 extends BinaryCurve {
    /**
     * Shared Z array holding the single value one.
     */
    public static final FieldElement[] AFFINE_ZS = {new Field571Element(CurveConstants.ONE)};
    public final BinaryPoint infinity;

    @Override
    public final CurveFactory newCurve() {
        return new KoblitzCurve571();
    }

    @Override
    public final PrecompTable createPoints(Point[] points, int count) {
        // Each point takes 18 longs: nine for x, then nine for y, since 9 × 64 = 576 bits covers
        // 571. E.g. with count 2, the second point's x starts at 18 and its y at 27.
        long[] table = new long[(count * 18)];
        int off = 0;
        for (int i = 0; i < count; i++) {
            Point p2 = points[i];
            LongArrays.copyTo(off, ((Field571Element) p2.x).x, table);
            LongArrays.copyTo(off + 9, ((Field571Element) p2.y).x, table);
            off += 18;
        }
        LookupTable571 precomp = new LookupTable571((byte) 0);
        precomp.size = count;
        precomp.table = table;
        precomp.curve = this;
        // The fence makes the size, table and curve writes visible before the table object is
        // handed out.
        VarHandle.storeStoreFence();
        return precomp;
    }

    @Override
    public final CryptoMailSupport createMultiplier() {
        return new Multiplier((byte) 2);
    }

    @Override
    public final Point createPoint(FieldElement x, FieldElement y) {
        return new BinaryPoint(this, x, y, (byte) 17);
    }

    @Override
    public final Point createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new BinaryPoint(this, x, y, zs, (byte) 17);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        return new Field571Element(x);
    }

    @Override
    public final int getFieldSize() {
        return 571;
    }

    @Override
    public final Point getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinate(int coord) {
        // Only 6 returns true; 5 and every other value return false.
        boolean z = false;
        if (coord == 5) {
            return false;
        }
        if (coord == 6) {
            z = true;
        }
        return z;
    }

    @Override
    public final boolean isBinary() {
        return true;
    }

    public KoblitzCurve571() {
        super(571, 2, 5, 10);
        // Infinity is the point whose x and y are null.
        this.infinity = new BinaryPoint(this, null, null, (byte) 17);
        this.coefficientA = new Field571Element(BigInteger.valueOf(0L));
        this.coefficientB = new Field571Element(BigInteger.valueOf(1L));
        // The group order, given as a hex byte string and read as a positive BigInteger.
        this.order = new BigInteger(1,
                HexCodec.decode("020000000000000000000000000000000000000000000000000000000000000000000000131850E1F19A63E4B391A8DB917F4138B630D84BE5D639381E91DEB45CFE778F637C1001"));
        this.cofactor = BigInteger.valueOf(4L);
        this.coordinateSystem = 6;
    }
}
