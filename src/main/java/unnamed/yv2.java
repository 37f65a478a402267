/*
 * Graphics-layer parameters a layer block writes: the layer size (packed float bits, width high,
 * height low), the scale on each axis and the transform origin (packed fractions).
 */
package unnamed;

public final class yv2 {
    public long g1;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public long transformOrigin;

    public final void k(float scaleX) {
        this.scaleX = scaleX;
    }

    public final void l(float scaleY) {
        this.scaleY = scaleY;
    }

    public final void q(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }
}
