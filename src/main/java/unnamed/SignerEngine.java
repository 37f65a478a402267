/*
 * Signing contract: init for signing or verifying, feed bytes, then finish or match a signature.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.crypto.CipherParameters;

public interface SignerEngine {
   void init(boolean forSigning, CipherParameters params);

   boolean matches(byte[] signature);

   void update(byte[] input, int offset, int length);

   void writeByte(byte value) throws IOException;

   byte[] finish();
}
