/*
 * An OpenPGP public key ring (BouncyCastle's PGPPublicKeyRing): the primary key first, then the
 * subkeys, each a SignatureEntries with its signatures and user ids.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

public class PublicKeyRing extends ParsedValue implements Iterable {
    /**
     * The primary key is at index 0, then the subkeys in stream order; the list constructor copies
     * its argument, so later changes to the caller's list do not reach this ring.
     */
    public final ArrayList keys;

    public PublicKeyRing(List keys) {
        this.keys = new ArrayList(keys);
    }

    /**
     * Parses a public key ring: a primary key packet (tag 6) with its trust, signatures and user
     * ids, followed by public subkeys (tag 14) with their trust and signatures.
     */
    public PublicKeyRing(InputStream input) throws IOException {
        // An existing PacketInputStream is used directly instead of being wrapped again.
        PacketInputStream in = input instanceof PacketInputStream ? (PacketInputStream) input : new PacketInputStream(input);
        keys = new ArrayList();
        // skipMarkerPackets passes over marker packets and returns the tag of the next packet.
        int tag = in.skipMarkerPackets();
        if (tag != 6 && tag != 14) {
            throw new IOException("public key ring doesn't start with public key tag: tag 0x" + Integer.toHexString(tag));
        }
        KeyPacket primary = (KeyPacket) in.readPacket();
        // After the primary key come an optional trust packet, then its signatures, then the user
        // ids with their trust and signatures, in that order.
        BytesField trust = PgpKeyRing.readOptionalTrust(in);
        ArrayList signatures = PgpKeyRing.readSignatures(in);
        ArrayList ids = new ArrayList();
        ArrayList idTrusts = new ArrayList();
        ArrayList idSignatures = new ArrayList();
        PgpKeyRing.readUserIds(in, ids, idTrusts, idSignatures);
        keys.add(new SignatureEntries(primary, trust, signatures, ids, idTrusts, idSignatures));
        // Reading stops at the first tag other than 14; subkeys get trust and signatures but no
        // user ids.
        while (in.skipMarkerPackets() == 14) {
            KeyPacket subkey = (KeyPacket) in.readPacket();
            BytesField subkeyTrust = PgpKeyRing.readOptionalTrust(in);
            ArrayList subkeySignatures = PgpKeyRing.readSignatures(in);
            keys.add(new SignatureEntries(subkey, subkeyTrust, subkeySignatures));
        }
    }

    @Override
    public SignatureEntries getPrimaryKey() {
        // Throws IndexOutOfBoundsException when the ring was built from an empty list.
        return (SignatureEntries) keys.get(0);
    }

    @Override
    public SignatureEntries findByKeyId(long keyId) {
        // Linear search in ring order; the first key with the id wins, and null means none has it.
        for (int i = 0; i != keys.size(); i++) {
            SignatureEntries key = (SignatureEntries) keys.get(i);
            if (key.keyInfo.keyId == keyId) {
                return key;
            }
        }
        return null;
    }

    @Override
    public byte[] getEncoded() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each key writes its packets in list order, so the bytes follow the layout the stream
        // constructor reads.
        PacketOutput out = new PacketOutput(bytes, 3);
        for (int i = 0; i != keys.size(); i++) {
            ((SignatureEntries) keys.get(i)).writeTo(out);
        }
        return bytes.toByteArray();
    }

    public final PGPPublicKeyRing toBc() {
        try {
            // Round-trips through the encoding so that BouncyCastle parses its own ring; an
            // IOException is rethrown unchecked through Sneaky.raise.
            return new PGPPublicKeyRing(new ByteArrayInputStream(getEncoded()), new BcKeyFingerprintCalculator());
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    @Override
    public Iterator iterator() {
        // The unmodifiable view makes Iterator.remove throw UnsupportedOperationException, so
        // iterating cannot change keys.
        return Collections.unmodifiableList(keys).iterator();
    }
}
