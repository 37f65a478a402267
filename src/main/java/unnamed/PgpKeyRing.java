/*
 * An OpenPGP key ring (BouncyCastle's PGPKeyRing): a primary key with its subkeys, public or with
 * secret parts. The static readers parse the trust, signature and user id packets that follow a
 * key packet, the way BouncyCastle's key ring parser does.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public abstract class PgpKeyRing {
    public abstract SignatureEntries getPrimaryKey();

    public abstract SignatureEntries findByKeyId(long keyId);

    public abstract byte[] getEncoded();

    public final SignatureEntries getPrimaryEntry() {
        return getPrimaryKey();
    }

    public final SignatureEntries findKey(long keyId) {
        return findByKeyId(keyId);
    }

    public final SignatureEntries keyById(long keyId) {
        return findByKeyId(keyId);
    }

    public final byte[] encoded() {
        return getEncoded();
    }

    public static BytesField readOptionalTrust(PacketInputStream in) throws IOException {
        return in.skipMarkerPackets() == 12 ? (BytesField) in.readPacket() : null;
    }

    public static ArrayList readSignatures(PacketInputStream in) throws IOException {
        ArrayList signatures = new ArrayList();
        while (in.skipMarkerPackets() == 2) {
            SignaturePacket packet = (SignaturePacket) in.readPacket();
            BytesField trust = readOptionalTrust(in);
            signatures.add(new SignatureRecord(packet, trust));
        }
        return signatures;
    }

    /**
     * Reads each user id or user attribute packet with its optional trust packet and its
     * signatures into the three parallel lists.
     */
    public static void readUserIds(PacketInputStream in, ArrayList ids, ArrayList trusts, ArrayList signatures) throws IOException {
        int tag;
        while ((tag = in.skipMarkerPackets()) == 13 || tag == 17) {
            ids.add(in.readPacket());
            trusts.add(readOptionalTrust(in));
            signatures.add(readSignatures(in));
        }
    }
}
