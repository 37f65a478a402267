/*
 * One segment of an arc spline between two key times: start and end points, the quarter ellipse
 * (or line) joining them, its arc length and the table that maps time to arc position.
 */
package unnamed;

public final class ArcSegment {
    public float startTime;
    public float endTime;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float flipSign;
    public float inverseDuration;
    public float[] lookupTable;
    public float ellipseWidth;
    public float ellipseHeight;
    public float centerX;
    public float centerY;
    public float arcLength;
    public float velocity;
    public boolean linear;
}
