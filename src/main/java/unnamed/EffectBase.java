/*
 * The library-internal base of the copied render effects (Compose's RenderEffect, whose
 * constructor is closed to subclasses outside the library): builds the platform RenderEffect.
 */
package unnamed;

import android.graphics.RenderEffect;

public abstract class EffectBase {
    public abstract RenderEffect createRenderEffect();
}
