/*
 * Holds state for an 8-byte-IV block cipher mode, and its fields also serve a sign-change tracker.
 * init keys it from cipher parameters, while computeSignDiff reads baseEngine as a long[], buffer
 * as a boolean[] of last signs and params as the int[] result, and treats forEncryption as a
 * one-shot pending flag.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;

public final class IvCipherState {
    public static final byte[] DEFAULT_IV = new byte[]{
            (byte)0xa6, (byte)0xa6, (byte)0xa6, (byte)0xa6, (byte)0xa6, (byte)0xa6, (byte)0xa6, (byte)0xa6
    };

    public Object baseEngine;
    public Object params;
    public boolean forEncryption;
    public Object buffer;

    public IvCipherState(BlockCipher engine) {
        this.buffer = new byte[8];
        this.params = null;
        this.forEncryption = true;
        this.baseEngine = engine;
    }

    public IvCipherState() {
    }

    public final void init(boolean encrypting, CipherParameters parameters) {
        var iv = (byte[]) this.buffer;
        this.forEncryption = encrypting;
        // A random-source wrapper is unwrapped, so only the parameters inside it choose the path
        // below.
        if (parameters instanceof ParametersWithRandom) {
            parameters = ((ParametersWithRandom)parameters).getParameters();
        }

        // A bare key selects DEFAULT_IV; a ParametersWithIV must carry exactly 8 IV bytes, and any
        // other type is rejected.
        if (parameters instanceof KeyParameter) {
            this.params = parameters;
            System.arraycopy( DEFAULT_IV, 0, iv, 0, 8);
        } else {
            if (!(parameters instanceof ParametersWithIV)) {
                throw new IllegalArgumentException("invalid parameter passed to " + ((BlockCipher)this.baseEngine).getAlgorithmName() + " init - " +
                        parameters.getClass().getName());
            }

            ParametersWithIV withIV = (ParametersWithIV)parameters;
            var ivBytes = withIV.getIV();
            if (ivBytes.length == 8) {
                this.params = withIV.getParameters();
                System.arraycopy( ivBytes, 0, iv, 0, 8);
                return;
            }
            Preconditions.fail("IV not equal to 8");
        }

    }

    // Per entry: 1 = turned positive, 2 = turned non-positive, 0 = unchanged.
    public final synchronized int[] computeSignDiff() {
        // The arrays are walked in step, so currSign and signDiff must be at least as long as num.
        // Example: last sign false and n = 5 gives 1 and stores true.
        if (this.forEncryption) {
            var num = (long[])this.baseEngine;
            var currSign = (boolean[])this.buffer;
            var signDiff = (int[])this.params;
            var i = 0;
            for (var n : num) {
                var isN1Positive = n > 0;
                if (isN1Positive != currSign[i]) {
                    signDiff[i] = isN1Positive ? 1 : 2;
                } else {
                    signDiff[i] = 0;
                }
                currSign[i] = isN1Positive;
                i++;
            }

            this.forEncryption = false;
            return signDiff.clone();
        } else {
            return null;
        }
    }
}
