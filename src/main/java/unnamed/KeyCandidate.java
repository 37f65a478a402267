/*
 * One key of a ring as BouncyCastle's certificate evaluation sees it, with the app's copy of that
 * key (key). isValidAt tells whether the key was bound to the ring at a time; score orders keys
 * by creation time.
 */
package unnamed;

import java.util.Date;

import org.bouncycastle.openpgp.api.OpenPGPCertificate;

public final class KeyCandidate {
    public final OpenPGPCertificate.OpenPGPComponentKey component;
    public final SignatureEntries key;

    public KeyCandidate(OpenPGPCertificate.OpenPGPComponentKey component, SignatureEntries key) {
        this.component = component;
        this.key = key;
    }

    public boolean isValidAt(Date time) {
        return component.isBoundAt(time);
    }

    public Comparable score() {
        return component.getCreationTime();
    }
}
