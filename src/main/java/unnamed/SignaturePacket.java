/*
 * An OpenPGP signature packet (tag 2): version, signature type, issuer key id, algorithms,
 * hashed and unhashed subpackets, the two-byte hash prefix, the signature itself (as MPIs or raw
 * octets) and, for version 6, the salt. toBc gives BouncyCastle's packet; packets that were read
 * or made by BouncyCastle keep that packet.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.bcpg.MPInteger;
import org.bouncycastle.bcpg.SignatureSubpacket;

/**
 * Holds a signature packet's fields and converts them to and from BouncyCastle's packet, which it
 * caches. fromBc and the stream constructor copy every field out of a BouncyCastle packet and keep
 * it, while the field constructor calls update, which drops the cache. toBc rebuilds the cached
 * packet from the fields only when none is held, and signatureBytes, getTrailer and getEncoded all
 * read through it. So after changing any field a caller must call update, or toBc and those three
 * methods go on returning the old packet.
 */
public class SignaturePacket {
    public int tag = 2;
    public boolean legacyFormat;
    public int version;
    public int signatureType;
    public long keyId;
    public int keyAlgorithm;
    public int hashAlgorithm;
    public Subpacket[] hashedData;
    public Subpacket[] unhashedData;
    public byte[] hashPrefix;
    public BigIntHolder[] signatureValues;
    public byte[] signature;
    public byte[] salt;
    public long creationTime;
    /**
     * Cached BouncyCastle packet: set by copyFrom and toBc, cleared only by update.
     */
    private org.bouncycastle.bcpg.SignaturePacket real;

    public SignaturePacket(int tag, boolean legacyFormat) {
        this.tag = tag;
        this.legacyFormat = legacyFormat;
    }

    /**
     * tag keeps its default of 2 and legacyFormat stays false; the closing update derives
     * creationTime from the hashed subpackets.
     */
    public SignaturePacket(int version, int signatureType, long keyId, int keyAlgorithm, int hashAlgorithm, Subpacket[] hashedData,
            Subpacket[] unhashedData, byte[] hashPrefix, byte[] signature, byte[] salt) {
        this.version = version;
        this.signatureType = signatureType;
        this.keyId = keyId;
        this.keyAlgorithm = keyAlgorithm;
        this.hashAlgorithm = hashAlgorithm;
        this.hashedData = hashedData;
        this.unhashedData = unhashedData;
        this.hashPrefix = hashPrefix;
        this.signature = signature;
        this.salt = salt;
        update();
    }

    /**
     * Reads a signature packet body (no header) from the stream, up to its end.
     */
    public SignaturePacket(InputStream in, boolean newFormat) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at the stream's end, so everything left in the stream is parsed
            // as one body; the stream must end where the packet does.
            while ((n = in.read(buffer)) >= 0) {
                body.write(buffer, 0, n);
            }
            copyFrom(org.bouncycastle.bcpg.SignaturePacket.fromByteArray(body.toByteArray()));
            // Set after copyFrom, which sets legacyFormat from the parsed packet's own flag; the
            // caller's newFormat wins.
            this.legacyFormat = !newFormat;
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    private SignaturePacket() {
    }

    public static SignaturePacket fromBc(org.bouncycastle.bcpg.SignaturePacket real) {
        SignaturePacket packet = new SignaturePacket();
        packet.copyFrom(real);
        return packet;
    }

    private void copyFrom(org.bouncycastle.bcpg.SignaturePacket real) {
        this.real = real;
        this.legacyFormat = !real.hasNewPacketFormat();
        this.version = real.getVersion();
        this.signatureType = real.getSignatureType();
        this.keyId = real.getKeyID();
        this.keyAlgorithm = real.getKeyAlgorithm();
        this.hashAlgorithm = real.getHashAlgorithm();
        this.hashedData = fromBc(real.getHashedSubPackets());
        this.unhashedData = fromBc(real.getUnhashedSubPackets());
        // hashPrefix takes what BouncyCastle returns as the packet's fingerprint bytes, and toBc
        // hands the same array back.
        this.hashPrefix = real.getFingerPrint();
        MPInteger[] values = real.getSignature();
        // Only one of signatureValues and signature is filled here, depending on whether
        // BouncyCastle parsed the signature as MPIs.
        if (values != null) {
            signatureValues = new BigIntHolder[values.length];
            for (int i = 0; i != values.length; i++) {
                signatureValues[i] = new BigIntHolder(values[i].getValue());
            }
        } else {
            signature = real.getSignatureBytes();
        }
        this.salt = real.getSalt();
        this.creationTime = real.getCreationTime();
    }

    private static Subpacket[] fromBc(SignatureSubpacket[] packets) {
        // A missing subpacket area stays null instead of becoming an empty array, so toBc passes
        // null back the same way.
        if (packets == null) {
            return null;
        }
        Subpacket[] result = new Subpacket[packets.length];
        for (int i = 0; i != packets.length; i++) {
            result[i] = Subpacket.fromBc(packets[i]);
        }
        return result;
    }

    private static SignatureSubpacket[] toBc(Subpacket[] packets) {
        if (packets == null) {
            return null;
        }
        SignatureSubpacket[] result = new SignatureSubpacket[packets.length];
        for (int i = 0; i != packets.length; i++) {
            result[i] = packets[i].toBc();
        }
        return result;
    }

    /**
     * Recomputes what is derived from the fields: the creation time from the hashed creation-time
     * subpacket, and BouncyCastle's packet.
     */
    public final void update() {
        real = null;
        // With no hashed data, or no type-2 subpacket, creationTime keeps its earlier value.
        if (hashedData != null) {
            for (int i = 0; i != hashedData.length; i++) {
                // There is no break, so with several creation-time subpackets the last one wins.
                // The data must be at least four bytes long. Example: 00 00 01 00 gives 256
                // seconds, so creationTime is 256000 ms; only the top byte is widened to long
                // before shifting, and the other bytes shift by 16 or less, so none of them can
                // turn negative.
                if (hashedData[i].type == 2) {
                    byte[] d = hashedData[i].data;
                    creationTime = (((long) (d[0] & 0xff) << 24) | ((d[1] & 0xff) << 16) | ((d[2] & 0xff) << 8) | (d[3] & 0xff)) * 1000L;
                }
            }
        }
    }

    public final org.bouncycastle.bcpg.SignaturePacket toBc() {
        if (real == null) {
            // When both MPIs and raw octets are set, the MPIs are used and the raw signature is
            // ignored.
            if (signatureValues != null) {
                MPInteger[] values = new MPInteger[signatureValues.length];
                for (int i = 0; i != values.length; i++) {
                    values[i] = new MPInteger(signatureValues[i].value);
                }
                real = new org.bouncycastle.bcpg.SignaturePacket(version, signatureType, keyId, keyAlgorithm, hashAlgorithm,
                        toBc(hashedData), toBc(unhashedData), hashPrefix, values, salt);
            } else {
                real = new org.bouncycastle.bcpg.SignaturePacket(version, signatureType, keyId, keyAlgorithm, hashAlgorithm,
                        toBc(hashedData), toBc(unhashedData), hashPrefix, signature, salt);
            }
        }
        return real;
    }

    /**
     * The signature as BouncyCastle encodes it: the MPIs, or the raw octets.
     */
    public final byte[] signatureBytes() {
        return toBc().getSignatureBytes();
    }

    /**
     * The trailer that ends the hashed data of this signature.
     */
    public final byte[] getTrailer() {
        return toBc().getSignatureTrailer();
    }

    public final byte[] getEncoded() {
        try {
            return toBc().getEncoded();
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
