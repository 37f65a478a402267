/*
 * Runs a block for a scope object with the given settings (for example, observing the state the
 * block reads on behalf of that scope).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface EffectRunner {
    void execute(Function0 block, Object settings, Object scope);
}
