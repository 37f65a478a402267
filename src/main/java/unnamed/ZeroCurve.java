/*
 * Subclass of BaseElement constructed with value 0, plus a shared Lock2 instance.
 */
package unnamed;

public final class ZeroCurve extends BaseElement {
    public static final Lock2 INSTANCE = new Lock2();

    public ZeroCurve() {
        super(0);
    }
}
