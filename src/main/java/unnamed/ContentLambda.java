/*
 * Composable lambda whose byte kind decides what it draws when the composer invokes it. Kinds 0
 * and 1 both pass the two flags and three stored objects to the same render call. Any other kind
 * animates a colour taken from a Colors set and passes it, with a resolved style, to inner
 * content. Before invocation, the fields must hold the types each kind casts them to. Every branch
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class ContentLambda implements Function2 {
    public final byte kind;
    /**
     * In the default kind, flagQ acts as selected and flagX as enabled when the colour is chosen.
     */
    public boolean flagQ;
    public boolean flagX;
    public Object stateY;
    public Object stateZ;
    public Object content;

    public ContentLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object intObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs only when shouldExecute allows it. Its arguments are bit 0 of the
                // changed value and whether the low two bits differ from 2, so 2 gives false and 3
                // gives true. Otherwise the group is skipped.
                if (ComposerChecks.shouldExecute(composer,
                        ((Number) intObj).intValue() & 1,
                        (((Number) intObj).intValue() & 3) != 2
                )) {
                    // stateY is passed as the Invoker, stateZ as the Slots and content as the
                    // LayoutFactory, with null and two zero offsets in the fixed positions.
                    OutlinedFieldParts.Container(
                            this.flagQ,
                            this.flagX,
                            (InteractionSource) this.stateY,
                            null,
                            (TextFieldColors) this.stateZ,
                            (Shape) this.content,
                            0.0f,
                            0.0f,
                            composer,
                            100663296,
                            200
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Identical to kind 0, so kinds 0 and 1 draw the same content.
                if (ComposerChecks.shouldExecute(composer2,
                        ((Number) intObj).intValue() & 1,
                        (((Number) intObj).intValue() & 3) != 2
                )) {
                    OutlinedFieldParts.Container(
                            this.flagQ,
                            this.flagX,
                            (InteractionSource) this.stateY,
                            null,
                            (TextFieldColors) this.stateZ,
                            (Shape) this.content,
                            0.0f,
                            0.0f,
                            composer2,
                            100663296,
                            200
                    );
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if (ComposerChecks.shouldExecute(composer3,
                        ((Number) intObj).intValue() & 1,
                        (((Number) intObj).intValue() & 3) != 2
                )) {
                    TextStyle style = StyleResolver.resolve(
                            Locals.ENVIRONMENT,
                            composer3
                    );
                    NavigationBarItemColors colors = (NavigationBarItemColors) this.stateY;
                    boolean selected = this.flagQ;
                    // Disabled takes precedence: when flagX is false, the disabled colour is used
                    // whatever flagQ is; otherwise the selected or unselected colour is used.
                    // stateZ supplies the animation callback.
                    State stateAnimate = StableKeys.animate(
                            !this.flagX
                                    ? ItemColors.disabledTextColor(colors)
                                    : selected
                                    ? ItemColors.selectedTextColor(colors)
                                    : ItemColors.unselectedTextColor(colors),
                            (AnimationSpec) this.stateZ,
                            null,
                            composer3,
                            0,
                            12
                    );
                    // The animated state is read on each pass, so the content receives the colour
                    // as it animates.
                    ResultKt.setContent(
                            ItemColors.unbox(
                                    stateAnimate.getValue()),
                            style,
                            (Function2) this.content,
                            composer3,
                            0
                    );
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
