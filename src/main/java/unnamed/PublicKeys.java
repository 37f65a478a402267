/*
 * Static entry point into BouncyCastle's lightweight public key factory (SubjectPublicKeyInfo to
 * key parameters).
 */
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PublicKeyFactory;

public final class PublicKeys {
    private PublicKeys() {
    }

    public static AsymmetricKeyParameter fromInfo(SubjectPublicKeyInfo info) throws IOException {
        return PublicKeyFactory.createKey(info);
    }
}
