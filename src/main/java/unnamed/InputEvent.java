/*
 * A back-gesture event: touch position, progress from 0 to 1 and the edge it started from
 * (0 left, 1 right).
 */
package unnamed;

public final class InputEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public InputEvent(float touchX, float touchY, float progress, int swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }
}
