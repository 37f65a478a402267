/*
 * Provides the core node a node provider is matched against.
 */
package unnamed;

public final class m43 {
    public Object node;
}
