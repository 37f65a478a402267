/*
 * Base of a coroutine context element keyed by PopupDefaults.DEFAULT_SPEC (a coroutine's debug
 * name, like kotlinx CoroutineName): an AbstractCoroutineContextElement under that key.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class ContextElementBase extends AbstractCoroutineContextElement {
    protected ContextElementBase() {
        super(PopupDefaults.DEFAULT_SPEC);
    }
}
