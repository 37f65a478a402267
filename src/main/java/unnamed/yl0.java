/*
 * A text handle placed along its drag axis (f1) by its anchored drag state (d1).
 */
package unnamed;

public final class yl0 {
    public final r7 d1 = new r7();
    public hc2 f1 = hc2.Horizontal;
}
