/*
 * Turns an OpenPGP passphrase into key bytes with a string-to-key (S2K) specifier.
 */
package unnamed;

import org.bouncycastle.bcpg.S2K;
import org.bouncycastle.openpgp.PGPException;

public interface KeyFromPassphrase {
    byte[] deriveKey(char[] passphrase, S2K s2k, int keySize) throws PGPException;
}
