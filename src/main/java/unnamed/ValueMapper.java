/*
 * Maps an animation fraction: a scale for it and the eased value.
 */
package unnamed;

public interface ValueMapper {
    float getScale(float x);

    float mapValue(float x);
}
