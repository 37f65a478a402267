/*
 * Static entry point into BouncyCastle's Nat256.copy (eight limbs into a lookup table), with the
 * argument order the callers use: (table offset, limbs, table).
 */
package unnamed;

public final class Nat256 {
    private Nat256() {
    }

    public static void encode(int tableOffset, int[] limbs, int[] table) {
        org.bouncycastle.math.raw.Nat256.copy(limbs, 0, table, tableOffset);
    }
}
