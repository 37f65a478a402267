/*
 * An observer of a kl: told about each value the kl publishes.
 */
package unnamed;

public interface x00 {
    void a(Object value);
}
