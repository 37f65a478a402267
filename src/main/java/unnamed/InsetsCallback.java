/*
 * Base for window inset animation callbacks: subclasses must supply onApplyInsets and onProgress,
 * while onPrepare and onStart default to doing nothing.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class InsetsCallback {
    public final int dispatchMode;

    public InsetsCallback(int i) {
        this.dispatchMode = i;
    }

    public abstract WindowInsetsCompat onApplyInsets(WindowInsetsCompat insetsController, List runningAnimations);

    public abstract WindowInsetsAnimationCompat.BoundsCompat onProgress(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat progress);

    public void onPrepare(WindowInsetsAnimationCompat animation) {
    }

    public void onStart(WindowInsetsAnimationCompat animation) {
    }
}
