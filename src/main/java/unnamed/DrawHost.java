/*
 * The drawing context a draw transform works on: its canvas and its size (packed floats, width
 * high, height low).
 */
package unnamed;

public interface DrawHost {
    CanvasProvider getPath();

    long getSize();

    void setSize(long size);
}
