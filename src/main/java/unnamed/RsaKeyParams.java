/*
 * Turns an RSA key's modulus and exponent into an ASN.1 element: a two-entry sequence, modulus
 * first, each wrapped in `AlgorithmName`, with `cachedLength` set to -1 before it is returned.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaKeyParams extends Asn1Primitive {
    public BigInteger modulus;
    public BigInteger exponent;

    @Override
    public final Asn1Element toElement() {
        EmptyHeader sequence = new EmptyHeader(new AlgorithmName(this.modulus), new AlgorithmName(this.exponent), 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
