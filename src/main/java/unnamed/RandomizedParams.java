/*
 * Cipher parameters with the random source to use with them (BouncyCastle's
 * ParametersWithRandom).
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

public final class RandomizedParams extends ParametersWithRandom {
    public RandomizedParams(CipherParameters parameters, SecureRandom random) {
        super(parameters, random);
    }
}
