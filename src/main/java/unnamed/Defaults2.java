/*
 * Exposes Host.DEFAULT as a shared constant for code that needs a default host.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Host defaultValue = Host.DEFAULT;
}
