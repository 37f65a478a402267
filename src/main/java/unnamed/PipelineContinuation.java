/*
 * Starts an animation by passing all of its stored values, with the composer cast to
 * ComposerHandle and a mask of 1, to Animations.animate.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PipelineContinuation implements Function2 {
    public long extraValue;
    public float factor;
    public ContentSpec spec;
    public long primaryValue;
    public LambdaCache secondary;
    public long secondaryValue;
    public LambdaCache primary;
    public AnimationMode mode;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is ignored. Every field must be set before invoke is called.
        Animations.animate(this.primary, this.mode, this.primaryValue, this.secondary, this.secondaryValue, this.extraValue, this.factor, this.spec, (ComposerHandle) composer, Bits.mask(1));
        return Unit.INSTANCE;
    }
}
