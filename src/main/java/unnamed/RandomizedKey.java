/*
 * A key with the random source to use with it (BouncyCastle's ParametersWithRandom).
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

public final class RandomizedKey extends ParametersWithRandom {
    public RandomizedKey(CipherParameters parameters, SecureRandom random) {
        super(parameters, random);
    }
}
