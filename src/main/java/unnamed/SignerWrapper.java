/*
 * Produces a signature by finishing the signer; a MailException from finish is reported through
 * Logger3 and turned into a null result, so callers must handle null.
 */
package unnamed;

public final class SignerWrapper {
    public KeyParams keyParams;
    public byte algorithm;
    public SyncEntry parameters;
    public ByteChannel signer;
    public Stream digest;
    /**
     * The signer's algorithms and key id as the one-pass signature packet needs them.
     */
    public KeyInfoPacket algorithms;
    public KeyIdentity key;

    public final byte[] generateSignature() {
        byte[] signature;
        try {
            if (false) {
                throw (MailException)null;
            } else {
                signature = this.signer.finish();
            }
        } catch (MailException e) {
            Logger3.report("unable to create signature");
            signature = null;
        }

        return signature;
    }
}
