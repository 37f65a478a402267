/*
 * Gives each thread its own SecureRandom, made the first time the thread asks (get()).
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomProvider extends ThreadLocal<SecureRandom> {
    @Override
    protected SecureRandom initialValue() {
        return new SecureRandom();
    }
}
