/*
 * Answers inset queries by delegating to the wrapped platform WindowInsets. Each type mask is
 * converted with InsetTypes.toPlatformType, and the platform result is wrapped by InsetsValue.of.
 * attachView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsets extends WindowInsetsImplBase {
    public static final InsetsCompat consumedInsets;

    public Api30WindowInsets(InsetsCompat compat, WindowInsets view) {
        super(compat, view);
    }

    public Api30WindowInsets(InsetsCompat compat, Api30WindowInsets layoutInsets) {
        super(compat, layoutInsets);
    }

    @Override
    public void attachView(View view) {
    }

    @Override
    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.of(this.platformInsets.getInsets(InsetTypes.toPlatformType(typeMask)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        return InsetsValue.of(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(InsetTypes.toPlatformType(typeMask));
    }

    static {
        // consumedInsets is built once, when the class loads, from WindowInsets.CONSUMED with a
        // null first argument.
        WindowInsets windowInsets = WindowInsets.CONSUMED;
        consumedInsets = InsetsCompat.toCompat(null, windowInsets);
    }
}
