/*
 * Holds four modular integers created from the same curve parameters, plus three values derived
 * from them once at construction. Only the four coordinates are serialized, in x, y, z, t order.
 * The derived values are kept in memory only. The no-argument constructor leaves every field null.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public final class EllipticPoint extends Asn1Encodable implements Encodable {
    public ModularInt xCoord;
    public ModularInt yCoord;
    public ModularInt zCoord;
    public ModularInt tCoord;
    public BigInteger reducedA;
    public BigInteger reducedB;
    public BigInteger combined;

    public EllipticPoint(CurveParams curve) {
        this.xCoord = new ModularInt(curve);
        this.yCoord = new ModularInt(curve);
        this.zCoord = new ModularInt(curve);
        this.tCoord = new ModularInt(curve);
        BigInteger one = BigInteger.valueOf(1L);
        // reducedA is x modulo (y − 1) and reducedB is x modulo (z − 1). BigInteger.remainder
        // throws ArithmeticException if y or z equals 1. For example, x = 17 and y = 5 give 17 mod
        // 4 = 1.
        BigInteger minusOne = this.yCoord.value.subtract(one);
        BigInteger rem1 = this.xCoord.value.remainder(minusOne);
        this.reducedA = rem1;
        BigInteger one2 = BigInteger.valueOf(1L);
        BigInteger minusOne2 = this.zCoord.value.subtract(one2);
        BigInteger rem2 = this.xCoord.value.remainder(minusOne2);
        this.reducedB = rem2;
        this.combined = ModUtils.combine(this.yCoord.value, this.zCoord.value);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Keeps the IOException handler legal for the compiler.
            if (false) {
                throw (IOException) null;
            }
            return super.getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final void writeTo(FieldWriter x) {
        this.xCoord.writeTo(x);
        this.yCoord.writeTo(x);
        this.zCoord.writeTo(x);
        this.tCoord.writeTo(x);
    }

    public EllipticPoint() {
    }
}
