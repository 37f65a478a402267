/*
 * Immutable value made of twenty colours, each stored as a long, plus a dark-mode flag. Equality,
 * hashing and the text form all walk the fields in declaration order. Colours are compared through
 * vs3.a and printed through rx.i rather than as raw numbers. Two palettes built from the same
 * arguments are equal and hash alike, so they behave as ordinary map keys.
 */
package unnamed;

public final class ControlPalette {
   public final boolean isDark;
   public final long accent;
   public final long onAccent;
   public final long accentText;
   public final long background;
   public final long surface;
   public final long raised;
   public final long outline;
   public final long controlOutline;
   public final long divider;
   public final long text;
   public final long muted;
   public final long inactive;
   public final long error;
   public final long onError;
   public final long errorContainer;
   public final long onErrorContainer;
   public final long track;
   public final long progress;
   public final long switchOff;
   public final long pinEmpty;

   /**
    * Arguments map one to one onto the fields in declaration order. With twenty adjacent long
    * parameters the compiler cannot catch two swapped colours, so callers must pass them in
    * exactly this order.
    */
   public ControlPalette(boolean isDark, long accent, long onAccent, long accentText, long background, long surface, long raised, long outline, long controlOutline, long divider, long text, long muted, long inactive, long error, long onError, long errorContainer, long onErrorContainer, long track, long progress, long switchOff, long pinEmpty) {
      super();
      this.isDark = isDark;
      this.accent = accent;
      this.onAccent = onAccent;
      this.accentText = accentText;
      this.background = background;
      this.surface = surface;
      this.raised = raised;
      this.outline = outline;
      this.controlOutline = controlOutline;
      this.divider = divider;
      this.text = text;
      this.muted = muted;
      this.inactive = inactive;
      this.error = error;
      this.onError = onError;
      this.errorContainer = errorContainer;
      this.onErrorContainer = onErrorContainer;
      this.track = track;
      this.progress = progress;
      this.switchOff = switchOff;
      this.pinEmpty = pinEmpty;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ControlPalette)) {
         return false;
      } else {
         ControlPalette palette = (ControlPalette) other;
         // isDark is checked first because it is the only non-long field. The colours are then
         // compared pairwise with vs3.a, and the short-circuit && chain stops at the first
         // mismatch.
         if (this.isDark != palette.isDark) {
            return false;
         } else {
            long otherAccent = palette.accent;
            int colorState = rx.h;
            // A field added to the class must be added here and in hashCode together, or equal
            // palettes could produce different hashes.
            return vs3.a(this.accent, otherAccent) && vs3.a(this.onAccent, palette.onAccent) && vs3.a(this.accentText, palette.accentText) && vs3.a(this.background, palette.background) && vs3.a(this.surface, palette.surface) && vs3.a(this.raised, palette.raised) && vs3.a(this.outline, palette.outline) && vs3.a(this.controlOutline, palette.controlOutline) && vs3.a(this.divider, palette.divider) && vs3.a(this.text, palette.text) && vs3.a(this.muted, palette.muted) && vs3.a(this.inactive, palette.inactive) && vs3.a(this.error, palette.error) && vs3.a(this.onError, palette.onError) && vs3.a(this.errorContainer, palette.errorContainer) && vs3.a(this.onErrorContainer, palette.onErrorContainer) && vs3.a(this.track, palette.track) && vs3.a(this.progress, palette.progress) && vs3.a(this.switchOff, palette.switchOff) && vs3.a(this.pinEmpty, palette.pinEmpty);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The seed is the flag's hash times 31; for example, Boolean.hashCode(true) is 1231, which
      // gives 38161.
      int hash = Boolean.hashCode(this.isDark) * 31;
      int colorState = rx.h;
      // HashCombiner.combine is applied nineteen times, innermost first, folding accent through
      // switchOff into the running hash with 31 as its middle argument each time. pinEmpty does
      // not go through combine; its Long.hashCode is added to the outermost result instead.
      return Long.hashCode(this.pinEmpty) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
            HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
            HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
            HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(hash,
            31, this.accent), 31, this.onAccent), 31, this.accentText), 31, this.background), 31, this.surface),
            31, this.raised), 31, this.outline), 31, this.controlOutline), 31, this.divider), 31, this.text),
            31, this.muted), 31, this.inactive), 31, this.error), 31, this.onError), 31, this.errorContainer),
            31, this.onErrorContainer), 31, this.track), 31, this.progress), 31, this.switchOff);
   }

   @Override
   public final String toString() {
      // Every colour is turned into text by rx.i before the builder starts, so the output shows
      // rx.i's form rather than the raw long.
      String accentText = rx.i(this.accent);
      String onAccentText = rx.i(this.onAccent);
      String accentTextText = rx.i(this.accentText);
      String backgroundText = rx.i(this.background);
      String surfaceText = rx.i(this.surface);
      String raisedText = rx.i(this.raised);
      String outlineText = rx.i(this.outline);
      String controlOutlineText = rx.i(this.controlOutline);
      String dividerText = rx.i(this.divider);
      String textText = rx.i(this.text);
      String mutedText = rx.i(this.muted);
      String inactiveText = rx.i(this.inactive);
      String errorText = rx.i(this.error);
      String onErrorText = rx.i(this.onError);
      String errorContainerText = rx.i(this.errorContainer);
      String onErrorContainerText = rx.i(this.onErrorContainer);
      String trackText = rx.i(this.track);
      String progressText = rx.i(this.progress);
      String switchOffText = rx.i(this.switchOff);
      String pinEmptyText = rx.i(this.pinEmpty);
      StringBuilder builder = new StringBuilder("CtrlPalette(isDark=");
      builder.append(this.isDark);
      builder.append(", accent=");
      builder.append(accentText);
      builder.append(", onAccent=");
      // Each appendPair call receives a value, the next label, another value and then the label
      // after that, so labels and values alternate in field order. finish appends the last value
      // and the closing parenthesis.
      PathBuilderFactory.appendPair(builder, onAccentText, ", accentText=", accentTextText, ", background=");
      PathBuilderFactory.appendPair(builder, backgroundText, ", surface=", surfaceText, ", raised=");
      PathBuilderFactory.appendPair(builder, raisedText, ", outline=", outlineText, ", controlOutline=");
      PathBuilderFactory.appendPair(builder, controlOutlineText, ", divider=", dividerText, ", text=");
      PathBuilderFactory.appendPair(builder, textText, ", muted=", mutedText, ", inactive=");
      PathBuilderFactory.appendPair(builder, inactiveText, ", error=", errorText, ", onError=");
      PathBuilderFactory.appendPair(builder, onErrorText, ", errorContainer=", errorContainerText, ", onErrorContainer=");
      PathBuilderFactory.appendPair(builder, onErrorContainerText, ", track=", trackText, ", progress=");
      PathBuilderFactory.appendPair(builder, progressText, ", switchOff=", switchOffText, ", pinEmpty=");
      return PathBuilderFactory.finish(builder, pinEmptyText, ")");
   }
}
