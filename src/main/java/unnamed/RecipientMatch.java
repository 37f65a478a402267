/*
 * The own certificate found among an enveloped message's recipients, every recipient entry that
 * names it, the content key encrypted for it and the algorithm that key was encrypted with.
 */
package unnamed;

import java.util.List;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;

public final class RecipientMatch {
    public Certificate certificate;
    public List matches;
    public byte[] data;
    public AlgorithmIdentifier resultType;
}
