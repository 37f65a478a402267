/*
 * Material 3's outlined text field color tokens (each a ColorSchemeKeyTokens role), under the
 * short names the callers use.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.OutlinedTextFieldTokens;

/**
 * Only static constants; the private constructor keeps it from being instantiated.
 */
public final class od2 {
    private od2() {
    }

    /**
     * Each constant is read once, when the class is initialized, from the OutlinedTextFieldTokens
     * singleton. A value is a ColorSchemeKeyTokens enum entry naming a colour scheme role, not a
     * colour; it becomes a colour only when looked up in a ColorScheme.
     */
    public static final ColorSchemeKeyTokens a = OutlinedTextFieldTokens.INSTANCE.getCaretColor();
    /**
     * The roles used while the field is disabled, for its input, label, icons, outline and
     * supporting text, follow through g and h.
     */
    public static final ColorSchemeKeyTokens c = OutlinedTextFieldTokens.INSTANCE.getDisabledInputColor();
    public static final ColorSchemeKeyTokens d = OutlinedTextFieldTokens.INSTANCE.getDisabledLabelColor();
    public static final ColorSchemeKeyTokens e = OutlinedTextFieldTokens.INSTANCE.getDisabledLeadingIconColor();
    public static final ColorSchemeKeyTokens f = OutlinedTextFieldTokens.INSTANCE.getDisabledOutlineColor();
    public static final ColorSchemeKeyTokens g = OutlinedTextFieldTokens.INSTANCE.getDisabledSupportingColor();
    public static final ColorSchemeKeyTokens h = OutlinedTextFieldTokens.INSTANCE.getDisabledTrailingIconColor();
    /**
     * The roles used while the field is in error run from i to o; i is the caret colour in that
     * state.
     */
    public static final ColorSchemeKeyTokens i = OutlinedTextFieldTokens.INSTANCE.getErrorFocusCaretColor();
    public static final ColorSchemeKeyTokens j = OutlinedTextFieldTokens.INSTANCE.getErrorInputColor();
    public static final ColorSchemeKeyTokens k = OutlinedTextFieldTokens.INSTANCE.getErrorLabelColor();
    public static final ColorSchemeKeyTokens l = OutlinedTextFieldTokens.INSTANCE.getErrorLeadingIconColor();
    public static final ColorSchemeKeyTokens m = OutlinedTextFieldTokens.INSTANCE.getErrorOutlineColor();
    public static final ColorSchemeKeyTokens n = OutlinedTextFieldTokens.INSTANCE.getErrorSupportingColor();
    public static final ColorSchemeKeyTokens o = OutlinedTextFieldTokens.INSTANCE.getErrorTrailingIconColor();
    /**
     * The roles used while the field has focus run from p to u.
     */
    public static final ColorSchemeKeyTokens p = OutlinedTextFieldTokens.INSTANCE.getFocusInputColor();
    public static final ColorSchemeKeyTokens q = OutlinedTextFieldTokens.INSTANCE.getFocusLabelColor();
    public static final ColorSchemeKeyTokens r = OutlinedTextFieldTokens.INSTANCE.getFocusLeadingIconColor();
    public static final ColorSchemeKeyTokens s = OutlinedTextFieldTokens.INSTANCE.getFocusOutlineColor();
    public static final ColorSchemeKeyTokens t = OutlinedTextFieldTokens.INSTANCE.getFocusSupportingColor();
    public static final ColorSchemeKeyTokens u = OutlinedTextFieldTokens.INSTANCE.getFocusTrailingIconColor();
    /**
     * From v to D are the roles for the enabled, unfocused field, including its placeholder,
     * prefix and suffix.
     */
    public static final ColorSchemeKeyTokens v = OutlinedTextFieldTokens.INSTANCE.getInputColor();
    public static final ColorSchemeKeyTokens w = OutlinedTextFieldTokens.INSTANCE.getInputPlaceholderColor();
    public static final ColorSchemeKeyTokens x = OutlinedTextFieldTokens.INSTANCE.getInputPrefixColor();
    public static final ColorSchemeKeyTokens y = OutlinedTextFieldTokens.INSTANCE.getInputSuffixColor();
    public static final ColorSchemeKeyTokens z = OutlinedTextFieldTokens.INSTANCE.getLabelColor();
    public static final ColorSchemeKeyTokens A = OutlinedTextFieldTokens.INSTANCE.getLeadingIconColor();
    /**
     * B is the outline role in the enabled, unfocused state; s and f are its focused and disabled
     * counterparts.
     */
    public static final ColorSchemeKeyTokens B = OutlinedTextFieldTokens.INSTANCE.getOutlineColor();
    public static final ColorSchemeKeyTokens C = OutlinedTextFieldTokens.INSTANCE.getSupportingColor();
    public static final ColorSchemeKeyTokens D = OutlinedTextFieldTokens.INSTANCE.getTrailingIconColor();
}
