/*
 * A public key ring evaluated by BouncyCastle's OpenPGPCertificate: the primary key and subkeys as
 * KeyCandidates, the keys usable for a purpose at a time, the ring's expiration, and its
 * revocation (getPrimaryUser, non-null when the ring is revoked).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bouncycastle.bcpg.KeyIdentifier;
import org.bouncycastle.openpgp.api.OpenPGPCertificate;

public final class KeyView {
    public final PublicKeyRing ring;
    public final OpenPGPCertificate certificate;
    public final KeyCandidate primaryKey;
    public final HashMap subkeys = new HashMap();

    public KeyView(PublicKeyRing ring, KeyContext context) {
        this.ring = ring;
        this.certificate = new OpenPGPCertificate(ring.toBc(), context.implementation);
        this.primaryKey = candidate(certificate.getPrimaryKey());
        for (Iterator it = certificate.getSubkeys().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            subkeys.put(KeyIdentity.fromBc((KeyIdentifier) entry.getKey()), candidate((OpenPGPCertificate.OpenPGPComponentKey) entry.getValue()));
        }
    }

    private KeyCandidate candidate(OpenPGPCertificate.OpenPGPComponentKey component) {
        return new KeyCandidate(component, ring.findByKeyId(component.getKeyIdentifier().getKeyId()));
    }

    /**
     * The revocation signature of the ring, or null when it is not revoked.
     */
    public Object getPrimaryUser() {
        return certificate.getRevocation();
    }

    public Date getExpiration() {
        return certificate.getExpirationTime();
    }

    public List findCandidates(Date time, KeyFilter filter) {
        List components = filter.select(certificate, time);
        ArrayList candidates = new ArrayList(components.size());
        for (int i = 0; i != components.size(); i++) {
            candidates.add(candidate((OpenPGPCertificate.OpenPGPComponentKey) components.get(i)));
        }
        return candidates;
    }
}
