/*
 * Merging of two paragraph styles (Compose's ParagraphStyle.merge): every value the other style
 * leaves unspecified (null, TextAlign/TextDirection/Hyphens.Unspecified = Integer.MIN_VALUE,
 * LineBreak.Unspecified = 0, a line height of unspecified unit type) keeps the base style's value.
 */
package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextIndent;

public final class ParagraphStyles {
    private ParagraphStyles() {
    }

    /**
     * Each argument comes from the style being merged in. For example, textAlign equal to
     * Integer.MIN_VALUE keeps base.textAlign, while 3 replaces it.
     */
    public static ParagraphStyle copy(ParagraphStyle base, int textAlign, int textDirection, long lineHeight,
            TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle,
            int lineBreak, int hyphens, TextMotion textMotion) {
        // Platform styles: if only one side has a platform style, that one is used. If both have
        // one, they go through base's merge with the given one. If neither has one, the value is
        // null.
        PlatformParagraphStyle platform = base.platformStyle;
        if (platform == null) {
            platform = platformStyle;
        } else if (platformStyle != null) {
            platform = platform.merge(platformStyle);
        }
        // A lineHeight whose unit type is 0 counts as not given, and base.lineHeight is kept.
        boolean lineHeightGiven = PackedTextUnit.unitType(lineHeight) != 0L;
        // The arguments are in ParagraphStyle's constructor order. textIndent, lineHeightStyle and
        // textMotion fall back to base's value when null, and lineBreak falls back when it is 0.
        return new ParagraphStyle(
                textAlign != Integer.MIN_VALUE ? textAlign : base.textAlign,
                textDirection != Integer.MIN_VALUE ? textDirection : base.textDirection,
                lineHeightGiven ? lineHeight : base.lineHeight,
                textIndent != null ? textIndent : base.textIndent,
                platform,
                lineHeightStyle != null ? lineHeightStyle : base.lineHeightStyle,
                lineBreak != 0 ? lineBreak : base.lineBreak,
                hyphens != Integer.MIN_VALUE ? hyphens : base.hyphens,
                textMotion != null ? textMotion : base.textMotion);
    }
}
