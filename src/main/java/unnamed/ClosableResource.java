/*
 * A resource released by close, which throws no checked exception.
 */
package unnamed;

public interface ClosableResource {
    void close();
}
