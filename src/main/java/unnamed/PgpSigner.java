/*
 * Makes one OpenPGP signature (BouncyCastle's PGPSignatureGenerator) with an unlocked key: data
 * signatures over what update feeds it, certifications of a user id on a key (updateWithKey then
 * updateWithUserId), subkey bindings (updateWithKey for the primary key, then the subkey) and
 * direct-key signatures (one key). The hashed and unhashed subpackets are set before generate.
 * init also records what the one-pass signature packet in front of signed data needs: version,
 * signature type, algorithms and key id (contentSigner), salt and the signing key.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.bouncycastle.bcpg.SignatureSubpacket;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketVector;

public final class PgpSigner {
    public final KeyInfoPacket builder;
    public final SignatureEntries signingKey;
    public int version;
    public int signatureType;
    public SignerWrapper contentSigner;
    public byte[] salt;
    public SigSpec[] hashedSubpackets;
    public SigSpec[] unhashedSubpackets;
    private final PGPSignatureGenerator generator;
    private final ArrayList keys = new ArrayList();
    private byte[] userId;

    public PgpSigner(KeyInfoPacket builder, SignatureEntries signingKey) {
        this.builder = builder;
        this.signingKey = signingKey;
        this.generator = new PGPSignatureGenerator(builder.toBc(), signingKey.toBc());
        this.version = signingKey.params.version == 6 ? 6 : 4;
    }

    public void init(int signatureType, SyncEntry privateKey) throws KeyException {
        try {
            generator.init(signatureType, privateKey.toBc());
            this.signatureType = signatureType;
            if (version == 6) {
                this.salt = generator.generateOnePassVersion(false).getSalt();
            }
        } catch (PGPException e) {
            throw new KeyException("can't initialise signature generator: " + e.getMessage(), e);
        }
        SignerWrapper signer = new SignerWrapper();
        signer.keyParams = builder;
        signer.algorithms = builder;
        signer.algorithm = (byte) builder.keyAlgorithm;
        signer.parameters = privateKey;
        signer.key = new KeyIdentity(privateKey.timestamp);
        signer.key.fingerprint = signingKey.keyInfo.fingerprint;
        this.contentSigner = signer;
    }

    public void updateWithKey(SignatureEntries key) {
        keys.add(key);
    }

    public void updateWithUserId(byte[] id, int header) {
        this.userId = id;
    }

    public void update(byte[] data) {
        generator.update(data);
    }

    private static PGPSignatureSubpacketVector vector(SigSpec[] subpackets) {
        SignatureSubpacket[] real = new SignatureSubpacket[subpackets.length];
        for (int i = 0; i != subpackets.length; i++) {
            real[i] = subpackets[i].toBc();
        }
        return PGPSignatureSubpacketVector.fromSubpackets(real);
    }

    public PgpSignature generate() throws KeyException {
        try {
            if (hashedSubpackets != null) {
                generator.setHashedSubpackets(vector(hashedSubpackets));
            }
            if (unhashedSubpackets != null) {
                generator.setUnhashedSubpackets(vector(unhashedSubpackets));
            }
            PGPSignature signature;
            if (userId != null) {
                signature = generator.generateCertification(new String(userId, StandardCharsets.UTF_8), ((SignatureEntries) keys.get(0)).toBc());
            } else if (keys.size() == 2) {
                signature = generator.generateCertification(((SignatureEntries) keys.get(0)).toBc(), ((SignatureEntries) keys.get(1)).toBc());
            } else if (keys.size() == 1) {
                signature = generator.generateCertification(((SignatureEntries) keys.get(0)).toBc());
            } else {
                signature = generator.generate();
            }
            keys.clear();
            userId = null;
            return PgpSignature.fromBc(signature);
        } catch (PGPException e) {
            throw new KeyException("can't create signature: " + e.getMessage(), e);
        }
    }
}
