/*
 * A draw context as the compiled drawing code reads it: the canvas (h), density (i), layout
 * direction (k), size (l, packed float bits) and the layer being recorded (X), with setters q, r, s
 * and t; q_2 is its transform (an mx3). X is also what the app component's holder fields use as a
 * plain value slot (see SwitchLambda 28).
 */
package unnamed;

public final class t04 {
    private ut canvas;
    private hh0 density;
    private mh1 direction;
    private long size;
    public Object X;
    public Object q_2;

    public t04(ut canvas, hh0 density, mh1 direction, long size) {
        this.canvas = canvas;
        this.density = density;
        this.direction = direction;
        this.size = size;
        this.q_2 = canvas != null ? new mx3(canvas) : null;
    }

    public final ut h() {
        return canvas;
    }

    public final hh0 i() {
        return density;
    }

    public final mh1 k() {
        return direction;
    }

    public final long l() {
        return size;
    }

    public final void q(ut canvas) {
        this.canvas = canvas;
        this.q_2 = new mx3(canvas);
    }

    public final void r(hh0 density) {
        this.density = density;
    }

    public final void s(mh1 direction) {
        this.direction = direction;
    }

    public final void t(long size) {
        this.size = size;
    }
}
