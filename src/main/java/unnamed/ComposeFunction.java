/*
 * The three-argument function the composable bodies implement (kotlin Function3): a composable
 * lambda with one parameter gets (value, Composer, changed flags), a suspending one with two
 * parameters gets (first, second, Continuation).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposeFunction extends Function3<Object, Object, Object, Object> {
}
