/*
 * Turns an RSA key's modulus and exponent into an ASN.1 element: a two-entry sequence, modulus
 * first, each wrapped in `AlgorithmName`, with `cachedLength` set to -1 before it is returned.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public final class RsaKeyParams extends ASN1Object {
    public BigInteger modulus;
    public BigInteger exponent;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        DERSequence sequence = new DERSequence(new ASN1Integer(this.modulus), new ASN1Integer(this.exponent));
        return sequence;
    }
}
