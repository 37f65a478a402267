/*
 * The platform's scroll friction (ViewConfiguration), which fling decays start from.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ScrollDefaults {
    private ScrollDefaults() {
    }

    public static final float friction = ViewConfiguration.getScrollFriction();
}
