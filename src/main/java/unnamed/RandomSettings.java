/*
 * A snapshot of BouncyCastle's service settings as a key generation starts: the services'
 * constraints.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicesConstraints;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class RandomSettings {
    public final CryptoServicesConstraints constraints = CryptoServicesRegistrar.getServicesConstraints();
}
