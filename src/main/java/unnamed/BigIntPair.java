/*
 * An immutable pair of BigIntegers with value-based equality and hashing.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public final class BigIntPair implements CipherParameters {
    public final BigInteger q;
    public final BigInteger p;

    public BigIntPair(BigInteger q, BigInteger p) {
        this.p = p;
        this.q = q;
    }

    public final boolean equals(Object otherPair) {
        if (otherPair instanceof BigIntPair) {
            BigIntPair that = (BigIntPair) otherPair;
            // Both fields must be non-null, or this throws NullPointerException.
            return that.q.equals(this.q) && that.p.equals(this.p);
        }
        return false;
    }

    public final int hashCode() {
        // XOR makes (a, b) and (b, a) hash the same, and any pair with q equal to p hashes to 0.
        return this.q.hashCode() ^ this.p.hashCode();
    }
}
