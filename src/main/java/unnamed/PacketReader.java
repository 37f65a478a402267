/*
 * Reads the objects of an OpenPGP message or key file one after another with BouncyCastle's
 * PGPObjectFactory and returns the app's objects for them: key rings, signature lists, one-pass
 * signature lists, compressed and literal data, encrypted data lists, and PacketBase for markers
 * and padding. null marks the end.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

public final class PacketReader {
    private final PGPObjectFactory factory;

    public PacketReader(InputStream in) {
        this.factory = new PGPObjectFactory(in, new BcKeyFingerprintCalculator());
    }

    public Object readPacket() throws IOException {
        Object object = factory.nextObject();
        if (object == null) {
            return null;
        }
        if (object instanceof PGPPublicKeyRing) {
            return new PublicKeyRing(new ByteArrayInputStream(((PGPPublicKeyRing) object).getEncoded()));
        }
        if (object instanceof PGPSecretKeyRing) {
            return new SecretKeyRing(new ByteArrayInputStream(((PGPSecretKeyRing) object).getEncoded()));
        }
        if (object instanceof PGPSignatureList) {
            return SignatureList.fromBc((PGPSignatureList) object);
        }
        if (object instanceof PGPOnePassSignatureList) {
            return new SignedPacket((PGPOnePassSignatureList) object);
        }
        if (object instanceof PGPCompressedData) {
            return new CompressedPacket((PGPCompressedData) object);
        }
        if (object instanceof PGPLiteralData) {
            return new LiteralPacket((PGPLiteralData) object);
        }
        if (object instanceof PGPEncryptedDataList) {
            return new EncryptedDataList((PGPEncryptedDataList) object);
        }
        return new PacketBase(object);
    }
}
