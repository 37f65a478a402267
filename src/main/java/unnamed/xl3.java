/*
 * Supplies a value on demand (the measured label size of a text field).
 */
package unnamed;

public interface xl3 {
    Object get();
}
