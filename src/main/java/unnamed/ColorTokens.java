/*
 * Material 3 filled-button colour tokens (FilledButtonTokens), under the field names the callers use.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledButtonTokens;

public final class ColorTokens {
    private ColorTokens() {
    }

    public static final ColorSchemeKeyTokens container = FilledButtonTokens.INSTANCE.getContainerColor();

    public static final ColorSchemeKeyTokens content = FilledButtonTokens.INSTANCE.getLabelTextColor();

    public static final ColorSchemeKeyTokens disabledContainer = FilledButtonTokens.INSTANCE.getDisabledContainerColor();

    public static final ColorSchemeKeyTokens disabledContent = FilledButtonTokens.INSTANCE.getDisabledLabelTextColor();

    /** The filled button's hovered elevation level, in dp. */
    public static final float elevation = ElevationTokens.buttonLevel;
}
