/*
 * Composable lambda that draws a text field whose container switches to the error color when
 * showError is set, and that also adds the default error message as semantics text. An optional
 * click slot adds a semantics click action and top padding. The captured slots reach the field's
 * decoration through a remembered lambda.
 */
package unnamed;

import com.raldevex.mailctrl.R;

import java.lang.invoke.VarHandle;

public final class ErrorMessageContent implements SuspendFunction2 {
    public FontFamilySpec fontFamily;
    public Controller modifier;
    public TextContent content;
    public FieldColorSet colors;
    public TypographySpec typography;
    public TextStyleSpec textStyle;
    public boolean enabled;
    public ClickAction onValueChange;
    public ComposableSlot onClick;
    public ComposableSlot icon;
    public SuspendFunction2 trailing;
    public ComposableSlot action;
    public ShapeSpec shapeState;
    public ResourceColors resources;
    public TextAlignment textAlign;
    public boolean fillWidth;
    public int maxLines;
    public boolean showError;
    public boolean centered;

    @Override
    public final Object invoke(Object content, Object request) {
        UiComposer composer = (UiComposer) content;
        int flags = ((Number) request).intValue();
        ResourceColors colors = this.resources;
        ComposableSlot dismissAction = this.onClick;
        boolean showError = this.showError;

        // Runs only when the composer says this group must be composed; otherwise the whole group
        // is skipped and the field stays as last composed.
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            Controller base = this.modifier;
            Controller cursor = BaseModifier.EMPTY;
            if (dismissAction != null) {
                // Both branches open and close a replace group with their own key, so the slot
                // table keeps a consistent structure whichever branch runs.
                composer.startReplaceGroup(-1901539802);
                Object existing = composer.rememberedValue();
                // The click-action lambda is created once and remembered, so later recompositions
                // reuse the same instance.
                if (existing == CompositionMarkers.EMPTY) {
                    existing = new ModifierLambda((byte) 5);
                    composer.updateRememberedValue(existing);
                }
                // Applies the click semantics and then top padding taken from Dimens.topInset,
                // with 0 for the other three edges.
                cursor = Paddings.padding(SemanticsModifiers.semantics(cursor, true, (ClickAction) existing), 0.0F, Dimens.topInset(composer), 0.0F, 0.0F, 13);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1901156115);
                composer.endGroup(false);
            }
            Controller combined = base.then(cursor);
            String errorMessage = StringResources.get(R.string.default_error_message, composer);
            // In the error state the default error message is attached as semantics text on the
            // field's modifier.
            if (showError) {
                SemanticsBlock hook = new SemanticsBlock((byte) 21);
                hook.text = errorMessage;
                VarHandle.storeStoreFence();
                combined = SemanticsModifiers.semantics(combined, false, hook);
            }

            float width = 280.0F;
            float height = 56.0F;
            // The field gets a minimum size of 280 by 56, and its container uses the error color
            // in the error state and the container color otherwise.
            Controller sized = SizeModifiers.minSize(combined, width, height);

            long color = showError ? colors.errorColor : colors.containerColor;
            SolidColorBrush containerColor = new SolidColorBrush(color);

            TextContent value = this.content;
            ClickAction onValueChange = this.onValueChange;
            boolean enabled = this.enabled;
            FieldColorSet fieldColors = this.colors;
            TypographySpec typography = this.typography;
            TextStyleSpec textStyle = this.textStyle;
            boolean fillWidth = this.fillWidth;
            int maxLines = this.maxLines;
            int centeredFlag = this.centered ? 1 : 0;
            TextAlignment textAlign = this.textAlign;
            FontFamilySpec fontFamily = this.fontFamily;
            ComposableSlot icon = this.icon;
            SuspendFunction2 trailing = this.trailing;
            ComposableSlot action = this.action;
            ShapeSpec shapeState = this.shapeState;
            // The decoration captures the slots and state that the field's inner content needs;
            // the fence orders these writes before the decoration is handed to the lambda
            // remembered under key 674541106.
            FieldDecoration decoration = new FieldDecoration((byte) 1);
            decoration.content = value;
            decoration.enabled = enabled;
            decoration.fillWidth = fillWidth;
            decoration.textAlign = textAlign;
            decoration.fontFamily = fontFamily;
            decoration.showError = showError;
            decoration.onClick = dismissAction;
            decoration.icon = icon;
            decoration.trailing = trailing;
            decoration.action = action;
            decoration.resources = colors;
            decoration.shapeState = shapeState;
            VarHandle.storeStoreFence();
            ListUtils.textField(
                    value, onValueChange, sized, enabled, fieldColors, typography, textStyle,
                    fillWidth, maxLines, centeredFlag, textAlign, null, fontFamily, containerColor,
                    ComposableLambdas.remember(674541106, decoration, composer), composer, 0, 196608, 4096
            );
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
