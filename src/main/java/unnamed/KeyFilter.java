/*
 * Selects the keys of a ring usable for the given key flags at a time: with flag 4 or 8 the
 * encryption keys, with flag 2 the signing keys, with flag 1 the certification keys.
 */
package unnamed;

import java.util.Date;
import java.util.List;

import org.bouncycastle.openpgp.api.OpenPGPCertificate;

public class KeyFilter {
    public int[] flags;

    public List select(OpenPGPCertificate certificate, Date time) {
        for (int i = 0; i != flags.length; i++) {
            if (flags[i] == 4 || flags[i] == 8) {
                return certificate.getEncryptionKeys(time);
            }
        }
        for (int i = 0; i != flags.length; i++) {
            if (flags[i] == 2) {
                return certificate.getSigningKeys(time);
            }
        }
        return certificate.getCertificationKeys(time);
    }
}
