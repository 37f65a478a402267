/*
 * The secret store accounts keep their passwords through, under the name the callers use.
 */
package unnamed;

public final class Secrets {
    private Secrets() {
    }

    public static final SecretStore FACTORY = SecureMailUtils.secretStore;
}
