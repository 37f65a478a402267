/*
 * Recovers a message's session key with an unlocked private key (BouncyCastle's public key data
 * decryptor factory for that key).
 */
package unnamed;

import org.bouncycastle.openpgp.operator.PublicKeyDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;

public final class KeyDecryptorFactory {
    public final SyncEntry privateKey;

    public KeyDecryptorFactory(SyncEntry privateKey) {
        this.privateKey = privateKey;
    }

    public PublicKeyDataDecryptorFactory toBc() {
        return new BcPublicKeyDataDecryptorFactory(privateKey.toBc());
    }
}
