/*
 * A secret key packet (tag 5, or 7 for a subkey): the public key packet it extends, the S2K usage
 * byte and protection parameters (cipher, AEAD algorithm, S2K specifier, IV, or raw parameters for
 * usage 252) and the possibly encrypted secret key data. toBc gives BouncyCastle's packet.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.bcpg.S2K;

public class SecretKeyPacket extends WritablePacket {
    public boolean newPacketFormat;
    public int packetTag;
    public PublicKeyPacket publicKeyPacket;
    public int s2kUsage;
    public int encryptionAlgorithm;
    public int aeadAlgorithm;
    public S2K s2k;
    public byte[] iv;
    public byte[] cipherParameters;
    public byte[] secretKeyData;
    protected org.bouncycastle.bcpg.SecretKeyPacket real;

    protected SecretKeyPacket(org.bouncycastle.bcpg.SecretKeyPacket real) {
        this.real = real;
        this.newPacketFormat = real.hasNewPacketFormat();
        this.packetTag = real.getPacketTag();
        this.publicKeyPacket = KeyPacket.fromBc(real.getPublicKeyPacket());
        this.s2kUsage = real.getS2KUsage();
        this.encryptionAlgorithm = real.getEncAlgorithm();
        this.aeadAlgorithm = real.getAeadAlgorithm();
        this.s2k = real.getS2K();
        this.iv = real.getIV();
        this.secretKeyData = real.getSecretKeyData();
        if (s2kUsage == 252) {
            this.cipherParameters = real.getExternalKeyLocatorHint();
        }
    }

    public static SecretKeyPacket fromBc(org.bouncycastle.bcpg.SecretKeyPacket real) {
        if (real instanceof org.bouncycastle.bcpg.SecretSubkeyPacket) {
            return new SecretSubkeyPacket(real);
        }
        return new SecretKeyPacket(real);
    }

    public final org.bouncycastle.bcpg.SecretKeyPacket toBc() {
        return real;
    }

    @Override
    public void writeTo(PacketOutput out) {
        try {
            out.writePacket(packetTag, newPacketFormat, real.getEncodedContents());
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
