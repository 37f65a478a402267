/*
 * The canvas operations a draw transform uses: translate (lineTo), rotate, scale (curveTo) and a
 * clip to a rectangle (addArc, with the clip operation).
 */
package unnamed;

public interface CanvasProvider {
    void lineTo(float dx, float dy);

    void rotate(float degrees);

    void curveTo(float sx, float sy);

    void addArc(float left, float top, float right, float bottom, int clipOp);
}
