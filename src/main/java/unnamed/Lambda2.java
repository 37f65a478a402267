/*
 * A two-argument function the app writes as a class (composable lambdas take the Composer and the
 * changed flags); the library calls it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Lambda2 extends Function2 {
}
