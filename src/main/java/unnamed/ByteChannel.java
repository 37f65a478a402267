/*
 * The signing end of a content signer: finish returns the signature over everything its stream
 * took.
 */
package unnamed;

import org.bouncycastle.openpgp.operator.PGPContentSigner;

public final class ByteChannel {
    public final PGPContentSigner signer;

    public ByteChannel(PGPContentSigner signer) {
        this.signer = signer;
    }

    public byte[] finish() throws MailException {
        try {
            return signer.getSignature();
        } catch (RuntimeException e) {
            MailException failure = new MailException("unable to create signature: " + e.getMessage());
            failure.ioCause = new java.io.IOException(e);
            throw failure;
        }
    }
}
