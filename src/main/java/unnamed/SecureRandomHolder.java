/*
 * The shared source of secure random numbers: one SecureRandom per thread, made on first use.
 */
package unnamed;

public final class SecureRandomHolder {
    private SecureRandomHolder() {
    }

    public static final SecureRandomProvider provider = new SecureRandomProvider();
}
