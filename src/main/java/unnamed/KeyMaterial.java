/*
 * A symmetric key made from the first length bytes of an array (BouncyCastle KeyParameter).
 */
package unnamed;

import org.bouncycastle.crypto.params.KeyParameter;

public class KeyMaterial extends KeyParameter {
    public KeyMaterial(byte[] key, int length) {
        super(key, 0, length);
    }
}
