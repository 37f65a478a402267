/*
 * Mutable holder implementing `PrecompData` with a `PrecompTable`, a `Point` and an int count.
 */
package unnamed;

public final class Slot3 implements PrecompData {
    public PrecompTable session;
    public Point connection;
    public int count;
}
