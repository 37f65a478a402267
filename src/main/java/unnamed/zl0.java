/*
 * An anchored draggable node: its drag state (d1), axis (f1) and the layout direction of its
 * layout (o1).
 */
package unnamed;

public final class zl0 {
    public final s7 d1 = new s7();
    public hc2 f1 = hc2.Horizontal;
    public mh1 o1 = mh1.Ltr;
}
