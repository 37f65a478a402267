/*
 * One OpenPGP multiprecision integer (MPI) of a key.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntHolder {
    public final BigInteger value;

    public BigIntHolder(BigInteger value) {
        this.value = value;
    }
}
