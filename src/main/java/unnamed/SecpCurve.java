/*
 * Defines a prime-field curve with coefficients a = 0 and b = 7 over the modulus held in
 * SecpFieldElement, with cofactor 1 and a 256-bit group order. Field elements are
 * SecpFieldElements made of eight 32-bit limbs. Points are PointTables built with affine z values.
 * precomputeTable packs the coordinates of many points into one flat int array for later lookup.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class SecpCurve extends Curve {
    public static final BigInteger q = SecpFieldElement.Q;
    /**
     * A shared single-element z array used by every point from createPoint, so those points are in
     * affine form.
     */
    public static final FieldElement[] AFFINE_ZS = {new SecpFieldElement(ECConstants.ONE)};
    /**
     * The point at infinity is built once per curve with null coordinates and returned by
     * getInfinity.
     */
    public final PointTable INFINITY = new PointTable(this, null, null, (byte)11);
    
    public SecpCurve() {
        super(q);
        final BigInteger zero = ECConstants.ZERO;
        this.a = new SecpFieldElement(zero);
        final BigInteger valueOf = BigInteger.valueOf(7L);
        this.b = new SecpFieldElement(valueOf);
        this.groupOrder = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        this.cofactor = BigInteger.valueOf(1L);
        // Coordinate system 2 is the only one supportsCoordinate accepts.
        this.coordSystem = 2;
    }
    
    @Override
    public final CurveFactory newCurve() {
        return new SecpCurve();
    }

    @Override
    public final FieldElement fromBigInteger(final BigInteger bigInteger) {
        return new SecpFieldElement(bigInteger);
    }

    @Override
    public final PrecompTable precomputeTable(final Point[] array, final int n) {
        // Each point takes 16 ints, 8 for x and then 8 for y, so n = 3 gives a 48-int array with
        // point i starting at 16 * i.
        final int[] x = new int[n << 4];
        int i = 0;
        int n2 = 0;
        while (i < n) {
            final Point coords = array[i];
            Nat256.encode(n2, ((SecpFieldElement)coords.x).limbs, x);
            Nat256.encode(n2 + 8, ((SecpFieldElement)coords.y).limbs, x);
            n2 += 16;
            ++i;
        }
        final PrecompResult precompResult = new PrecompResult((byte)10);
        precompResult.count = n;
        precompResult.data = x;
        precompResult.curve = this;
        // The fence makes the result's field writes visible before the object is published to a
        // caller.
        VarHandle.storeStoreFence();
        return precompResult;
    }
    
    @Override
    public final Point createPoint(final FieldElement fieldElement, final FieldElement fieldElement2) {
        return new PointTable(this, fieldElement, fieldElement2, SecpCurve.AFFINE_ZS, (byte)11);
    }

    @Override
    public final int getFieldSize() {
        // Field elements occupy 32 bytes, matching the eight 32-bit limbs.
        return 32;
    }

    @Override
    public final Point getInfinity() {
        return this.INFINITY;
    }

    @Override
    public final int getOrderBitLength() {
        return 256;
    }

    @Override
    public final FieldElement randomFieldElement(final SecureRandom secureRandom) {
        final int[] array = new int[8];
        // Each draw decodes 32 fresh random bytes into eight limbs. The inner loop redraws while
        // Flows.compare against P returns 0, and the outer loop redraws while Flows.isZero returns
        // nonzero.
        do {
            final byte[] key = new byte[32];
            do {
                secureRandom.nextBytes(key);
                Nat.decode(8, key, array);
            } while (Flows.compare(8, array, SecpConstantsP.P) == 0);
        } while (Flows.isZero(8, array) != 0);
        return new SecpFieldElement(array);
    }

    @Override
    public final Point createPointWithZs(final FieldElement fieldElement, final FieldElement fieldElement2, final FieldElement[] array) {
        return new PointTable(this, fieldElement, fieldElement2, array, (byte)11);
    }

    @Override
    public final boolean supportsCoordinate(final int n) {
        return n == 2;
    }

    @Override
    public final BigInteger getQ() {
        return SecpCurve.q;
    }
}
