/*
 * Base for window inset animation callbacks: subclasses must supply onApplyInsets and onProgress,
 * while onPrepare and onStart default to doing nothing.
 */
package unnamed;

import java.util.List;

public abstract class InsetsCallback {
    public final int dispatchMode;

    public InsetsCallback(int i) {
        this.dispatchMode = i;
    }

    public abstract InsetsCompat onApplyInsets(InsetsCompat insetsController, List runningAnimations);

    public abstract Precompute onProgress(InsetsAnimation animation, Precompute progress);

    public void onPrepare(InsetsAnimation animation) {
    }

    public void onStart(InsetsAnimation animation) {
    }
}
