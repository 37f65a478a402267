/*
 * Eases an animation fraction.
 */
package unnamed;

public interface ArcSegmentHolder {
    float mapValue(float x);
}
