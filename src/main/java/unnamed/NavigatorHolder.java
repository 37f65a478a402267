/*
 * ASN.1 object whose primitive form is the stored navigator sequence, returned unchanged.
 */
package unnamed;

public final class NavigatorHolder extends ASN1Object {

    public ASN1Sequence navigator;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return navigator;
    }
}
