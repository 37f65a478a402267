/*
 * An OpenPGP signature: its packet and, once initVerification has bound it to a key, the verifier
 * (verifierHolder) and the stream that feeds the verifier's hash (outputStream). The work is done
 * by BouncyCastle's PGPSignature.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.bcpg.BCPGInputStream;
import org.bouncycastle.bcpg.KeyIdentifier;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPContentVerifier;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilder;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilderProvider;

public class PgpSignature extends WritablePacket {
    public SignaturePacket packet;
    public Object trust;
    public OutputStream outputStream;
    public CryptoHolder verifierHolder;
    /**
     * The BouncyCastle form of this signature, kept once made. fromBc sets it straight away, and
     * toBc otherwise builds it on first use from packet's encoding.
     */
    private PGPSignature real;

    public PgpSignature(SignaturePacket packet, Object trust) {
        this.packet = packet;
        this.trust = trust;
    }

    /**
     * The app's copy of a signature BouncyCastle read or made.
     */
    public static SignatureRecord fromBc(PGPSignature real) {
        try {
            // The BouncyCastle signature is written out and read back as one packet, so packet
            // holds the app's own parsed copy while real stays the object that was passed in.
            BCPGInputStream in = new BCPGInputStream(new ByteArrayInputStream(real.getEncoded()));
            SignatureRecord record = new SignatureRecord(SignaturePacket.fromBc((org.bouncycastle.bcpg.SignaturePacket) in.readPacket()), null);
            ((PgpSignature) record).real = real;
            return record;
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    public final PGPSignature toBc() {
        // Built once and cached, so later changes to packet do not reach the object that
        // verification and getSignatureBytes use.
        if (real == null) {
            try {
                real = new PGPSignature(new BCPGInputStream(new ByteArrayInputStream(packet.getEncoded())));
            } catch (IOException | PGPException e) {
                throw Sneaky.raise(e);
            }
        }
        return real;
    }

    public final Date getCreationTime() {
        // Date(long) takes creationTime as milliseconds since the epoch.
        return new Date(packet.creationTime);
    }

    public final Date creationTime() {
        return getCreationTime();
    }

    /**
     * Binds the signature to the signer's public key; afterwards outputStream takes the signed data
     * and the trailer, and verifierHolder's verifier checks the signature bytes.
     */
    public final void initVerification(PGPContentVerifierBuilderProvider provider, SignatureEntries key) throws KeyException {
        // BouncyCastle builds the content verifier inside init and does not hand it back. The
        // wrapping provider records it in this one-element array, which the anonymous classes can
        // write to.
        final PGPContentVerifier[] built = new PGPContentVerifier[1];
        final PGPContentVerifierBuilderProvider base = provider;
        PGPContentVerifierBuilderProvider capturing = new PGPContentVerifierBuilderProvider() {
            @Override
            public PGPContentVerifierBuilder get(int keyAlgorithm, int hashAlgorithm) throws PGPException {
                final PGPContentVerifierBuilder builder = base.get(keyAlgorithm, hashAlgorithm);
                return new PGPContentVerifierBuilder() {
                    @Override
                    public PGPContentVerifier build(org.bouncycastle.openpgp.PGPPublicKey publicKey) throws PGPException {
                        // The verifier built for the signer's public key is recorded before being
                        // returned to BouncyCastle.
                        built[0] = builder.build(publicKey);
                        return built[0];
                    }
                };
            }
        };
        try {
            // init asks the capturing provider for a builder and builds it for key's public key,
            // so built[0] is set when init returns. If init throws, outputStream and
            // verifierHolder keep their earlier values.
            toBc().init(capturing, key.toBc());
        } catch (PGPException e) {
            throw new KeyException("can't verify signature: " + e.getMessage(), e);
        }
        // Both fields come from the same verifier, so bytes written to outputStream feed the hash
        // that verifierHolder's verifier checks.
        outputStream = built[0].getOutputStream();
        verifierHolder = new CryptoHolder(new SignatureVerifier(built[0]));
    }

    /**
     * Feeds signed data to the verifier, with line endings made canonical for text signatures.
     */
    public final void updateData(byte[] data) {
        // Goes through BouncyCastle's update, which feeds the verifier that init bound. It
        // therefore has to follow initVerification.
        toBc().update(data);
    }

    public final byte[] getSignatureBytes() throws KeyException {
        try {
            return toBc().getSignature();
        } catch (PGPException e) {
            throw new KeyException("can't read signature: " + e.getMessage(), e);
        }
    }

    /**
     * The issuer key ids and fingerprints the signature names, hashed ones first.
     */
    public final ArrayList getRawPackets() {
        // Each BouncyCastle KeyIdentifier becomes one KeyIdentity, in the order BouncyCastle lists
        // them.
        List ids = toBc().getKeyIdentifiers();
        ArrayList result = new ArrayList(ids.size());
        for (int i = 0; i != ids.size(); i++) {
            result.add(KeyIdentity.fromBc((KeyIdentifier) ids.get(i)));
        }
        return result;
    }

    public final SubpacketVector hashedSubpackets() {
        // Null when the packet has no hashed area. The unhashed view below gets an empty vector in
        // that case instead.
        return packet.hashedData == null ? null : new SubpacketVector(packet.hashedData);
    }

    public final SubpacketVector unhashedData() {
        return new SubpacketVector(packet.unhashedData == null ? new Subpacket[0] : packet.unhashedData);
    }

    public final void encode(OutputStream out) {
        try {
            // Writes packet's encoding, not real's, so a signature taken from fromBc goes out in
            // its re-read form.
            out.write(packet.getEncoded());
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    @Override
    public void writeTo(PacketOutput out) {
        // PacketOutput is passed to encode as the OutputStream.
        encode(out);
    }
}
