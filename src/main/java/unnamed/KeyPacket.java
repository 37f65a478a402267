/*
 * An OpenPGP public key or public subkey packet (tag 6 or 14). encodedBody gives the packet body;
 * toBc parses that body into BouncyCastle's packet, which the crypto operations and fingerprint
 * use. Packets read from a stream keep their body bytes exactly.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

import org.bouncycastle.bcpg.BCPGInputStream;

public class KeyPacket extends KeyPacketParams {
    public int tag;
    public boolean newPacketFormat;
    public PublicKeyMaterial keyData;
    private byte[] body;

    public KeyPacket(int version, int algorithm, Date created, PgpKeyMaterial params) {
        this(6, version, algorithm, created, params);
    }

    protected KeyPacket(int tag, int version, int algorithm, Date created, PgpKeyMaterial params) {
        this.tag = tag;
        this.version = version;
        this.algorithm = algorithm;
        this.time = created.getTime() / 1000L;
        this.key = (PublicKeyMaterial) params;
        this.extra = this.key;
        this.keyData = this.key;
    }

    /**
     * Copies a packet read by BouncyCastle, keeping its body bytes.
     */
    protected KeyPacket(org.bouncycastle.bcpg.PublicKeyPacket real) {
        try {
            this.tag = real.getPacketTag();
            this.newPacketFormat = real.hasNewPacketFormat();
            this.version = real.getVersion();
            this.algorithm = real.getAlgorithm();
            this.time = real.getTime().getTime() / 1000L;
            this.validityDays = real.getValidDays();
            this.key = PublicKeyMaterial.fromBc(real.getKey());
            this.extra = this.key;
            this.keyData = this.key;
            this.body = real.getEncodedContents();
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    public static PublicKeyPacket fromBc(org.bouncycastle.bcpg.PublicKeyPacket real) {
        if (real instanceof org.bouncycastle.bcpg.PublicSubkeyPacket) {
            return new PublicSubkeyPacket(real);
        }
        return new PublicKeyPacket(real);
    }

    /**
     * The packet body: version, creation time, (version 3: validity days), algorithm, (versions 5
     * and 6: key material length) and the key material.
     */
    public final byte[] encodedBody() {
        if (body != null) {
            return body.clone();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(version);
        out.write((byte) (time >> 24));
        out.write((byte) (time >> 16));
        out.write((byte) (time >> 8));
        out.write((byte) time);
        if (version <= 3) {
            out.write((byte) (validityDays >> 8));
            out.write((byte) validityDays);
        }
        out.write(algorithm);
        byte[] material = keyData.getEncoded();
        if (version == 5 || version == 6) {
            int length = material.length;
            out.write((byte) (length >> 24));
            out.write((byte) (length >> 16));
            out.write((byte) (length >> 8));
            out.write((byte) length);
        }
        out.write(material, 0, material.length);
        return out.toByteArray();
    }

    public final byte[] getEncodedContents() {
        return encodedBody();
    }

    /**
     * The whole packet, header included.
     */
    public final byte[] getEncoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PacketOutput(out, 3).writePacket(tag, newPacketFormat, encodedBody());
        return out.toByteArray();
    }

    public final org.bouncycastle.bcpg.PublicKeyPacket toBc() {
        try {
            BCPGInputStream in = new BCPGInputStream(new ByteArrayInputStream(getEncoded()));
            return (org.bouncycastle.bcpg.PublicKeyPacket) in.readPacket();
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
