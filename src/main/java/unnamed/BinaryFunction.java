/*
 * A two-argument function the app writes as a class (composable lambdas, layout and gesture
 * callbacks); the library and the app call it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2 {
}
