/*
 * A one-pass signature read before a message's data, with the signer's key ring when it is known.
 */
package unnamed;

public final class PendingPacket {
    public OnePassSignature signature;
    public PublicKeyRing keyRing;
}
