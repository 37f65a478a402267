/*
 * Receives each animation frame: the value and the velocity (a).
 */
package unnamed;

public interface o7 {
    void a(float value, Float velocity);
}
