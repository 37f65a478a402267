/*
 * Checks that logN lies between 1 and 10 but stores nothing; LOG_N_9 and LOG_N_10 are shared
 * instances.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public final class ScryptParams implements CipherParameters {

    public ScryptParams(int logN) {
        if (logN < 1 || logN > 10) {
            Preconditions.fail("Log N degree should be between 1 and 10");
            throw null;
        }
    }

    public static final ScryptParams LOG_N_9 = new ScryptParams(9);
    public static final ScryptParams LOG_N_10 = new ScryptParams(10);
}
