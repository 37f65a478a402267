/*
 * Callback that renders text layout into the given target by passing its stored settings to
 * TextLayoutSupport.render, with booleans turned into 0 or 1, and always returns VoidResult.
 */
package unnamed;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLayoutFunction implements Function2 {
    public AnnotatedString layoutInput;
    public Modifier density;
    public TextStyle fontFamily;
    public Function1 fontResolver;
    public int overflowMode;
    public int maxLines;
    public int minLines;
    public boolean singleLine;
    public boolean clipOverflow;
    public boolean includeSpacing;
    public Map placeholders;

    @Override
    public final Object invoke(Object target, Object flags){
        AnnotatedString layoutIn = this.layoutInput;
        Modifier d = this.density;
        TextStyle fFM = this.fontFamily;
        Function1 fR = this.fontResolver;
        int sL = this.singleLine ? 1 : 0;
        boolean cO = this.clipOverflow;
        int mxLn = this.maxLines;
        int iS = this.includeSpacing ? 1 : 0;
        Map pH = this.placeholders;
        int mnLn = this.minLines;
        int ovrMd = this.overflowMode;
        Composer lyt = (Composer)target;
        ((Integer)flags).getClass();
        // minLines gets its lowest bit set before normalizing, so 2 becomes 3 and 3 stays 3;
        // overflowMode is normalized unchanged.
        TextLayoutSupport.render(layoutIn, d, fFM, fR, sL, cO, mxLn, iS, pH, lyt, Bits.normalizeFlags(mnLn | 1), Bits.normalizeFlags(ovrMd));
        return Unit.INSTANCE;
    }
}
