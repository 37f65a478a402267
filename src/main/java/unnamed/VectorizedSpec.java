/*
 * An animation spec over vectors of floats, one value per dimension: how long it runs, and its
 * value, velocity and final velocity for given start, target and start-velocity vectors.
 */
package unnamed;

public interface VectorizedSpec {
    long getMaxValue(AnimVector initial, AnimVector target, AnimVector initialVelocity);

    AnimVector getValue(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity);

    AnimVector getVelocity(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity);

    AnimVector getEndVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity);
}
