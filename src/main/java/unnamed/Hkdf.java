/*
 * Key derivation for OpenPGP session key wrapping. An instance is the RFC 6637 KDF for ECDH:
 * expand hashes a counter of 1, the shared secret and the user keying material with the key's
 * KDF hash and keeps as many bytes as the wrapping cipher's key. derive is HKDF (RFC 5869) without
 * salt for X25519 and X448 keys.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.bcpg.SymmetricKeyUtils;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.util.Strings;

public final class Hkdf {
    private final PGPDigestCalculator digest;
    private final int symmetricAlgorithm;

    public Hkdf(PGPDigestCalculator digest, int symmetricAlgorithm) {
        this.digest = digest;
        this.symmetricAlgorithm = symmetricAlgorithm;
    }

    public byte[] expand(byte[] secret, byte[] userKeyingMaterial) {
        try {
            OutputStream out = digest.getOutputStream();
            out.write(0x00);
            out.write(0x00);
            out.write(0x00);
            out.write(0x01);
            out.write(secret);
            out.write(userKeyingMaterial);
            byte[] hash = digest.getDigest();
            int keyLength = (SymmetricKeyUtils.getKeyLengthInBits(symmetricAlgorithm) + 7) / 8;
            if (keyLength > hash.length) {
                throw new IllegalArgumentException("digest size too small for key length");
            }
            byte[] key = new byte[keyLength];
            System.arraycopy(hash, 0, key, 0, keyLength);
            return key;
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }

    public static byte[] derive(int hashAlgorithm, int symmetricAlgorithm, String info, byte[] inputKeyMaterial) {
        Digest digest = hashAlgorithm == 10 ? new SHA512Digest() : hashAlgorithm == 9 ? new SHA384Digest() : new SHA256Digest();
        HKDFBytesGenerator generator = new HKDFBytesGenerator(digest);
        generator.init(new HKDFParameters(inputKeyMaterial, null, Strings.toByteArray(info)));
        byte[] key = new byte[(SymmetricKeyUtils.getKeyLengthInBits(symmetricAlgorithm) + 7) / 8];
        generator.generateBytes(key, 0, key.length);
        return key;
    }
}
