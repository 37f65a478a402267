/*
 * Library-internal base of a session the app's copies extend: getParent gives its owner.
 */
package unnamed;

public abstract class SessionBase {
    public abstract SessionParent getParent();
}
