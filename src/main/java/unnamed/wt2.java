/*
 * The last value an animation delivered (p).
 */
package unnamed;

public final class wt2 {
    public float p;
}
