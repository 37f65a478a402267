/*
 * Ties a LifecycleResource to an observer's lifetime. onAttach gets the resource by invoking scope
 * with SecpConstantsP.KEY, onDispose releases it, and onAbandon does nothing.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleHelper implements ScopeObserver {
    public final ClickAction scope;
    public DisposableEffectResult resource;

    public LifecycleHelper(ClickAction scope) {
        this.scope = scope;
    }

    @Override
    public final void onAttach() {
        this.resource = (DisposableEffectResult)this.scope.invoke(SecpConstantsP.KEY);
    }

    @Override
    public final void onAbandon() {}

    @Override
    public final void onDispose() {
        // The resource is null if onAttach never ran. Clearing the field after release means a
        // second onDispose does not release the resource again.
        DisposableEffectResult resource = this.resource;
        if(resource != null) {
            resource.dispose();
        }
        this.resource = null;
    }
}
