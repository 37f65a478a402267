/*
 * Supplies two composable content lambdas, picked by variant, and both read the mutable writeMode
 * flag, which must be set before invoke runs. Variant 0 shows the write or open string as text.
 * The default variant gathers three colors plus writeMode, caches a TintLambda built from them
 * across calls and draws the Controller with it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.raldevex.mailctrl.R;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreferenceContentLambda implements ComposeFunction {
    public boolean writeMode;
    public final byte variant;

    public PreferenceContentLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0: {
                ContentScope scope = (ContentScope) first;
                Event event = (Event) second;
                // Example: changedFlags 16 gives (16 & 17) == 16, so both arguments to
                // shouldExecute are false, while 17 makes both true. When shouldExecute refuses,
                // the group is skipped instead of emitting the text.
                int changedFlags = ((Integer) third).intValue();
                scope.getClass();
                if (event.shouldExecute(1 & changedFlags, (changedFlags & 17) != 16)) {
                    Texts.text(ResultKt2.stringResource(this.writeMode ? R.string.write : R.string.open, event), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, event, 0, 0, 262142);
                } else {
                    event.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Controller controller = (Controller) first;
                Event event = (Event) second;
                ((Integer) third).intValue();
                controller.getClass();
                event.startReplaceGroup(-718486898);
                long baseColor = ((ColorPalette) event.consume(ColorLocals.LOCAL_PALETTE)).baseColor;
                SharedPreferences prefs = PrefsFlags.prefs;
                long resolvedColor = PrefsFlags.resolveColor(Hashing.toColor(4286680312L));
                long overrideColor = Hashing.toColor(4290807036L);
                // overrideColor keeps its fallback unless the flag is enabled and a stored choice
                // exists.
                if (PrefsFlags.isEnabled()) {
                    ColorChoice choice = (ColorChoice) PrefsFlags.colorOverride.getValue();
                    overrideColor = choice != null ? choice.color : overrideColor;
                }
                // Non-short-circuit | makes all four changed calls run every time; with || an
                // early true result would skip recording the later values.
                boolean changed = event.changed(baseColor) | event.changed(resolvedColor) | event.changed(overrideColor) | event.changedBoolean(this.writeMode);
                Object remembered = event.rememberedValue();
                // Rebuild the tint lambda only when one of its inputs changed
                if (changed || remembered == Composition.EMPTY) {
                    TintLambda tint = new TintLambda();
                    tint.baseColor = baseColor;
                    tint.resolvedColor = resolvedColor;
                    tint.overrideColor = overrideColor;
                    tint.writeMode = this.writeMode;
                    VarHandle.storeStoreFence();
                    event.updateRememberedValue(tint);
                    remembered = tint;
                }
                Controller result = CryptoMailSupport.drawWith(controller, (Function1) remembered);
                // Closes the replace group opened at the top; the two calls must stay paired on
                // every path.
                event.endReplaceGroup(false);
                return result;
            }
        }
    }

}
