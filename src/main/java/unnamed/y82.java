/*
 * An offset modifier node: offsets x (d1) and y (e1) in dp, mirrored in right-to-left layouts when
 * f1 is set.
 */
package unnamed;

public final class y82 {
    public float d1;
    public float e1;
    public boolean f1;
}
