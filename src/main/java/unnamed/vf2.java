/*
 * A padding-start offset node: offsets x (d1) and y (e1) in dp, relative to the layout direction
 * when h1 is set.
 */
package unnamed;

public final class vf2 {
    public float d1;
    public float e1;
    public boolean h1;
}
