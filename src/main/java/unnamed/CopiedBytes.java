/*
 * A symmetric key given as the first length bytes of an array (BouncyCastle's KeyParameter).
 */
package unnamed;

import org.bouncycastle.crypto.params.KeyParameter;

public class CopiedBytes extends KeyParameter {
    public CopiedBytes(byte[] key, int length) {
        super(key, 0, length);
    }
}
