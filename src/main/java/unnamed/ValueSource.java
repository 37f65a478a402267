/*
 * Supplies a packed value-class value (its long bits) on demand.
 */
package unnamed;

public interface ValueSource {
    long value();
}
