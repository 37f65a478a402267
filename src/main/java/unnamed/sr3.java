/*
 * A transition between values: b gives the target state for an entry's value.
 */
package unnamed;

public final class sr3 {
    public q01 b;
}
