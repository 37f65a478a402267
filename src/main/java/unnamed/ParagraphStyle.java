/*
 * Holds the settings that shape a paragraph: alignment, direction, line height, indent, line
 * breaking, hyphenation and related styles. The constructor stores all nine values and logs a
 * warning when a specified line height is negative. merge builds a new style from another one's
 * values, and equals, hashCode and toString all cover the same nine fields. Line height is kept as
 * a packed text unit in a long, so it is compared, hashed and printed through PackedTextUnit
 * rather than treated as a plain number.
 */
package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextIndent;

public final class ParagraphStyle implements TextAnnotation {
    public final int textAlign;
    public final int textDirection;
    /**
     * Packed text unit; PackedTextUnit.UNSPECIFIED marks that no line height was given, and the
     * negativity check skips that value.
     */
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        oo3[] unitTypes = PackedTextUnit.UNIT_TYPES;
        // The check only logs through Logging.warn and does not reject anything, so a negative
        // line height is still stored and used.
        if (!PackedTextUnit.unitsEqual(lineHeight, PackedTextUnit.UNSPECIFIED)) {
            boolean bl = PackedTextUnit.rawValue(lineHeight) >= 0.0f ? true : false;
            if (!bl) {
                Logging.warn("lineHeight can't be negative (" + PackedTextUnit.rawValue(lineHeight) + ")");
            }
        }
    }

    /**
     * A null argument returns this same instance. Otherwise every one of obj's nine values is
     * passed to ParagraphStyles.copy together with this style, and copy builds the result.
     */
    public final ParagraphStyle merge(ParagraphStyle obj) {
        if (obj == null) {
            return this;
        }
        return ParagraphStyles.copy(this, obj.textAlign, obj.textDirection, obj.lineHeight, obj.textIndent, obj.platformStyle, obj.lineHeightStyle, obj.lineBreak, obj.hyphens, obj.textMotion);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean bl;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
        int n = paragraphStyle.textAlign;
        // Int codes are compared by value and lineHeight with unitsEqual. Nullable objects go
        // through equalsNullSafe, so two nulls count as equal; the same null rule appears in
        // hashCode.
        if (!(this.textAlign == n && this.textDirection == paragraphStyle.textDirection && PackedTextUnit.unitsEqual(this.lineHeight, paragraphStyle.lineHeight) && ListUtils.equalsNullSafe(this.textIndent, paragraphStyle.textIndent) && ListUtils.equalsNullSafe(this.platformStyle, paragraphStyle.platformStyle) && ListUtils.equalsNullSafe(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && this.hyphens == paragraphStyle.hyphens && ListUtils.equalsNullSafe(this.textMotion, paragraphStyle.textMotion))) {
            bl = false;
        } else {
            bl = true;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain in the same field order that equals uses, with null objects
        // adding 0. Any field added to equals must also be added here, or equal styles could hash
        // differently.
        int n = Integer.hashCode(this.textAlign);
        int n2 = PathBuilderFactory.hashInt(this.textDirection, n * 31, 31);
        oo3[] unitTypes = PackedTextUnit.UNIT_TYPES;
        int n3 = HashUtils.hashLong(n2, 31, this.lineHeight);
        TextIndent textIndent = this.textIndent;
        int n4 = (n3 + (textIndent != null ? ((Object) textIndent).hashCode() : 0)) * 31;
        PlatformParagraphStyle platformParagraphStyle = this.platformStyle;
        n4 = (n4 + (platformParagraphStyle != null ? platformParagraphStyle.hashCode() : 0)) * 31;
        LineHeightStyle lineHeightStyle = this.lineHeightStyle;
        n4 = n4 + (lineHeightStyle != null ? lineHeightStyle.hashCode() : 0);
        int n5 = PathBuilderFactory.hashInt(this.lineBreak, n4 * 31, 31);
        int n6 = PathBuilderFactory.hashInt(this.hyphens, n5, 31);
        TextMotion textMotion = this.textMotion;
        return n6 + (textMotion != null ? textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The int codes and the packed line height are turned into readable text through their
        // describe helpers before they are appended, so the output never shows raw numbers.
        String textAlign = TextAlignUtils.describe(this.textAlign);
        String textDirection = TextDirectionUtils.describe(this.textDirection);
        String lineHeight = PackedTextUnit.describe(this.lineHeight);
        String lineBreak = LineBreakUtils.describe(this.lineBreak);
        String hyphens = HyphensUtils.describe(this.hyphens);
        StringBuilder builder = PathBuilderFactory.builder("ParagraphStyle(textAlign=", textAlign, ", textDirection=", textDirection, ", lineHeight=");
        builder.append(lineHeight);
        builder.append(", textIndent=");
        builder.append(this.textIndent);
        builder.append(", platformStyle=");
        builder.append(this.platformStyle);
        builder.append(", lineHeightStyle=");
        builder.append(this.lineHeightStyle);
        builder.append(", lineBreak=");
        PathBuilderFactory.appendAll(builder, lineBreak, ", hyphens=", hyphens, ", textMotion=");
        builder.append(this.textMotion);
        builder.append(")");
        return builder.toString();
    }
}
