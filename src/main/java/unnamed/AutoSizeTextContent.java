/*
 * Emits a column layout node, then an auto-sizing headline for label, then a smaller body-style
 * line for text. A composable lambda fills its fields before it is invoked. When the composer
 * reports nothing to execute, the whole group is skipped. Otherwise the node is created or reused,
 * a sizing state is remembered per cacheKey, and the step-based size bounds are validated. The
 * label is drawn, the open groups are closed, and the text line is emitted last.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class AutoSizeTextContent implements ComposeFunction {
    public long cacheKey;
    public String label;
    public String text;
    public long lineHeight;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        String str1 = this.text;
        long tagYOffset = this.lineHeight;
        long key = this.cacheKey;
        String label = this.label;
        UiComposer composer = (UiComposer) composerArg;
        int i = (Integer) flagsArg;

        // Bit 0 of the flags and the test on bits 0 and 4 together decide whether the body runs or
        // the group is skipped.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            HorizontalAlignment2 alignment = SecureMailUtils.startAlignment;
            LayoutPolicy columnPolicy = TextStyles.columnPolicy(TypeScale.standard, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentElement element = composer.currentLocals();
            UiModifier modifier = FieldElement.materialize(composer, EmptyModifier.INSTANCE);
            // On first insertion a new layout node is created. On recomposition the existing one
            // is reused. Its measure policy, locals, key hash and modifier are then applied in
            // this order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            SelectionOps.update(SecureMailUtils.setMeasurePolicy, composer, columnPolicy);
            SelectionOps.update(SecureMailUtils.setLocals, composer, element);
            SelectionOps.update(SecureMailUtils.setKeyHash, composer, Integer.valueOf(keyHash));
            SelectionOps.applyKeyHash(composer);
            SelectionOps.update(SecureMailUtils.setModifier, composer, modifier);
            long spVal = ResultKt2.sp(56);
            long lineHeight = ResultKt2.sp(60);
            FontWeightSpec weight = FontWeightSpec.display;
            long letterSpacing = ResultKt2.textUnit(-0.045f, 8589934592L);
            TextStyleSpec textStyle2 = new TextStyleSpec(0L, spVal, weight, null, letterSpacing, 3, lineHeight, 16613177);
            // A new state entry is built only when cacheKey changed or the slot is still empty.
            // Otherwise the same AutoSizeState instance is carried across recompositions.
            boolean differentKey = composer.changed(key);
            Object cachedState = composer.rememberedValue();
            if (differentKey || cachedState == SlotMarker.EMPTY) {
                CacheEntry entry = new CacheEntry();
                cachedState = entry;
                entry.key = key;
                // Publishes the entry's key before the entry is handed to the composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(cachedState);
            }
            AutoSizeState autoSizeState = (AutoSizeState) cachedState;
            // Sizing runs from 26sp up to 56sp in 2sp steps. The ceiling equals the 56sp size in
            // the label's style.
            long min = ResultKt2.sp(26);
            long max = ResultKt2.sp(56);
            long step = ResultKt2.sp(2);
            StepConfig autoSize = new StepConfig();
            autoSize.minFontSize = min;
            autoSize.maxFontSize = max;
            autoSize.stepSize = step;
            // Each bound must be a specified unit. An unspecified one raises an argument error,
            // and the lambda returns null without drawing.
            long unspecified = PackedTextUnit.UNSPECIFIED;
            if (PackedTextUnit.unitsEqual(min, unspecified)) {
                ArgumentErrors.raise("AutoSize.StepBased: TextUnit.Unspecified is not a valid value for minFontSize. Try using other values e.g. 10.sp");
                return null;
            }
            if (PackedTextUnit.unitsEqual(max, unspecified)) {
                ArgumentErrors.raise("AutoSize.StepBased: TextUnit.Unspecified is not a valid value for maxFontSize. Try using other values e.g. 100.sp");
                return null;
            }
            if (PackedTextUnit.unitsEqual(step, unspecified)) {
                ArgumentErrors.raise("AutoSize.StepBased: TextUnit.Unspecified is not a valid value for stepSize. Try using other values e.g. 0.25.sp");
                return null;
            }
            // A minimum larger than the maximum is clamped down to the maximum.
            if (FloatUtils.equal(PackedTextUnit.unitType(min), PackedTextUnit.unitType(max))) {
                ResultKt2.checkSameUnit(min, max);
                if (Float.compare(PackedTextUnit.rawValue(min), PackedTextUnit.rawValue(max)) > 0) {
                    autoSize.minFontSize = max;
                    min = max;
                }
            }
            // The minimum-step check applies only when the step's unit type matches the unit used
            // for the 0.0001 comparison value. A smaller step raises an error.
            if (FloatUtils.equal(PackedTextUnit.unitType(step), 4294967296L)) {
                long minStep = ResultKt2.textUnit(0.0001f, 4294967296L);
                ResultKt2.checkSameUnit(step, minStep);
                if (Float.compare(PackedTextUnit.rawValue(step), PackedTextUnit.rawValue(minStep)) < 0) {
                    ArgumentErrors.raise("AutoSize.StepBased: stepSize must be greater than or equal to 0.0001f.sp");
                    return null;
                }
            }
            // These checks run after the clamp above, so with 26sp and 56sp neither of them fires.
            if (PackedTextUnit.rawValue(min) < 0.0f) {
                ArgumentErrors.raise("AutoSize.StepBased: minFontSize must not be negative");
                return null;
            }
            if (PackedTextUnit.rawValue(max) < 0.0f) {
                ArgumentErrors.raise("AutoSize.StepBased: maxFontSize must not be negative");
                return null;
            }
            VarHandle.storeStoreFence();
            TextTokens.autoSizeText(label, new WeightModifier(1.0f, false), textStyle2, 0, false, 1, 0, autoSizeState, autoSize, composer, 1572864, 184);
            // The empty replace group and both endGroup calls pair with groups opened earlier in
            // this body. Dropping one would leave the composer's group nesting unbalanced.
            composer.startReplaceGroup(821671296);
            composer.endGroup(false);
            composer.endGroup(true);
            // Keeps the theme's body style and overrides only the font size, to 15sp.
            TextStyleSpec bodyStyle = TextStyleSpec.copy(((TextStyleHolder) composer.consume(TypographyLocal.LOCAL)).bodyStyle, 0L, ResultKt2.sp(15), null, null, 0L, 0L, null, 16777213);
            TextLayout.text(str1, null, tagYOffset, 0L, null, 0L, TextAlignment.of(3), 0L, 0, false, 2, 0, bodyStyle, composer, 0, 24576, 113658);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
