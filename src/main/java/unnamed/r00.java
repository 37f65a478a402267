/*
 * A listener told about each new value of what it listens to.
 */
package unnamed;

public interface r00 {
    void a(Object value);
}
