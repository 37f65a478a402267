/*
 * ASN.1 object whose primitive form is the stored navigator sequence, returned unchanged.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class NavigatorHolder extends ASN1Object {

    public ASN1Sequence navigator;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return navigator;
    }
}
