/*
 * A mutable pairing of a Target with a string label.
 */
package unnamed;

public final class NamedRef {
    public Target target;
    public String label;
}
