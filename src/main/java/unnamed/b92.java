/*
 * An offset modifier node whose offset is computed at placement: d1 gives an oa1 for the
 * placement scope; e1 makes the offset relative to the layout direction.
 */
package unnamed;

public final class b92 {
    public q01 d1;
    public boolean e1;
}
