/*
 * A focus owner: c is the root focus target.
 */
package unnamed;

public final class gx0 {
    public final tx0 c = new tx0(null);
}
