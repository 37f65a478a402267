/*
 * A factory of the app container: the kind picks what provide builds or does, as in
 * ServiceProvider (0 to 14 the lazily made stores and services, 15 marks the app unlocked, 16
 * answers the account store's change callback, any other kind locks). MailCtrlApp wraps most of
 * them in a Lazy.
 */
package unnamed;

public final class ContainerLambda extends ServiceProvider {
    public ContainerLambda(byte kind) {
        super(kind);
    }
}
