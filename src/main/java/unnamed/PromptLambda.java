/*
 * Error callbacks of the biometric prompt, merged into one class; kind 23 (enabling fingerprint
 * unlock) lets an error or cancel pass: nothing is stored, so unlock stays as it was.
 */
package unnamed;

import kotlin.Unit;

public final class PromptLambda implements q01 {
    public final byte kind;

    public PromptLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object error) {
        return Unit.INSTANCE;
    }
}
