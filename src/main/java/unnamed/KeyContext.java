/*
 * The OpenPGP implementation and policy key rings are evaluated with (BouncyCastle's lightweight
 * implementation and its default policy).
 */
package unnamed;

import org.bouncycastle.openpgp.api.OpenPGPImplementation;
import org.bouncycastle.openpgp.api.bc.BcOpenPGPImplementation;

public final class KeyContext {
    public final OpenPGPImplementation implementation = new BcOpenPGPImplementation();
}
