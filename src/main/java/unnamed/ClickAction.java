/*
 * A one-argument callback the composables take (kotlin Function1): a switch's new state, the option
 * chosen in a list, or a receiver block such as the semantics properties or a placement.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ClickAction extends Function1<Object, Object> {
}
