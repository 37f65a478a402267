/*
 * Receives each animation frame: the value and the velocity.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Interpolator2 extends Function2 {
}
