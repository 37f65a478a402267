/*
 * Static entry points into BouncyCastle's sect113 binary-field arithmetic (SecT113Field) and Pack,
 * under the names and argument orders the callers use.
 */
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT113Field;
import org.bouncycastle.util.Pack;

public final class BinaryFieldOps {
    private BinaryFieldOps() {
    }

    public static void putLong(int offset, long value, byte[] bytes) {
        Pack.longToBigEndian(value, bytes, offset);
    }

    public static void addExt(long[] xx, long[] yy, long[] zz) {
        SecT113Field.addExt(xx, yy, zz);
    }

    /** Product into a zeroed extension array; multiplyAddToExt adds it onto zz. */
    public static void multiplyExt(long[] x, long[] y, long[] zz) {
        SecT113Field.multiplyAddToExt(x, y, zz);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT113Field.multiply(x, y, z);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT113Field.reduce(xx, z);
    }

    public static void squareN(int n, long[] x, long[] z) {
        SecT113Field.squareN(x, n, z);
    }
}
