/*
 * The fields of an OpenPGP public key packet: version, algorithm, creation time in seconds,
 * validity in days (version 3 only) and the public key material (extra).
 */
package unnamed;

import java.util.Date;

public abstract class KeyPacketParams extends PublicKeyData {
    public int version;
    public int algorithm;
    public long time;
    public int validityDays;
    public PublicKeyMaterial extra;

    public final Date getCreationDate() {
        return new Date(time * 1000L);
    }
}
