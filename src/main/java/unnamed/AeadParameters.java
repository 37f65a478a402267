/*
 * Parameters of an AEAD cipher with a 128-bit tag: key, nonce and associated data.
 */
package unnamed;

import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public final class AeadParameters extends AEADParameters {
    public AeadParameters(KeyParameter key, byte[] nonce, byte[] associatedData) {
        super(key, 128, nonce, associatedData);
    }
}
