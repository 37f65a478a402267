/*
 * Remembers whether an effect has run before: enabled is null until the first run sets it.
 */
package unnamed;

public final class RunOnceFlag {
    public Boolean enabled;
}
