/*
 * The owner whose reads are being observed, and whether observation is active.
 */
package unnamed;

public final class RecomposeContext {
    public Object owner;
    public boolean active;
}
