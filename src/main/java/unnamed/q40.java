/*
 * Scroll animation state: f1 tells whether the scroll direction is reversed, e1 is the scroll
 * logic that converts distances.
 */
package unnamed;

public final class q40 {
    public boolean f1;
    public g13 e1;
}
