/*
 * Composable content that shows a list with snapping fling behaviour. It keeps three objects in
 * the composer's remembered slots, always in the same order. The first is a semantics setter made
 * once. The second is a fling behaviour rebuilt when the decay spec or list state changes. The
 * third is a content lambda rebuilt when any list input changes. All fields must be set before
 * invocation, and the whole body is skipped when the composer allows it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class SnapListContent implements Function2 {
    public ListCallbacks callbacks;
    public Long selectedId;
    public ListFormatter formatter;
    public ListConfig config;
    public SelectionState selection;
    public ListAppearance appearance;
    public DisplayOptions options;
    public Function1 onAction;
    public ListScrollState listState;
    public ItemCollection items;

    @Override
    public final Object invoke(Object obj, Object intObj) {
        Composer composer = (Composer) obj;
        int changed = ((Number) intObj).intValue();
        DisplayOptions options = this.options;
        SelectionState selection = this.selection;
        ListFormatter formatter = this.formatter;
        Long selectedId = this.selectedId;
        ListCallbacks callbacks = this.callbacks;
        Function1 onAction = this.onAction;
        ListAppearance appearance = this.appearance;
        ListConfig config = this.config;
        ItemCollection items = this.items;
        // Same bit test as the other composable lambdas: bit 0 of changed, and whether its low two
        // bits differ from 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object semantics = composer.rememberedValue();
            EmptySlot empty = Composers.EMPTY;
            // EMPTY in the remembered slot means nothing has been stored yet, so the setter is
            // created once and saved.
            if (semantics == empty) {
                semantics = new SemanticsSetter((byte) 10);
                composer.updateRememberedValue(semantics);
            }
            Function1 properties = (Function1) semantics;
            ModifierChain modifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, properties);
            ListScrollState listState = this.listState;
            ScrollDefaults scrollDefaults = ScrollDefaults.INSTANCE;
            DecaySpec decay = AnimationSpecs.decay();
            Callback snapSpec = ListComponents.effectsSpec(MotionToken.DefaultEffects, composer);
            // The checks use | rather than ||, so both run on every pass and the sequence of
            // composer calls stays the same between passes.
            boolean flingChanged = composer.changed(decay) | composer.changed(listState);
            Object fling = composer.rememberedValue();
            // snapping fling behaviour, rebuilt when the decay spec or the list state changes
            if (flingChanged || fling == empty) {
                ListSnapInfo info = new ListSnapInfo();
                info.state = listState;
                // Each store-store fence makes the preceding field writes visible before the
                // object's reference is stored anywhere else.
                VarHandle.storeStoreFence();
                // The holder tagged 17 wraps the snap info and serves as the fling's layout info.
                TaggedHolder provider = new TaggedHolder((byte) 17, false);
                provider.target = info;
                VarHandle.storeStoreFence();
                SnapFling snapFling = new SnapFling();
                fling = snapFling;
                snapFling.layoutInfo = provider;
                snapFling.decaySpec = decay;
                snapFling.snapSpec = snapSpec;
                snapFling.motion = FlingDefaults.DEFAULT;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(fling);
            }
            SnapFling flingBehavior = (SnapFling) fling;
            // Nine inputs are checked, all of them on every pass because of the | operator. Any
            // change rebuilds the lambda, so it never keeps stale values.
            boolean contentChanged = composer.changedInstance(items) | composer.changedInstance(config)
                    | composer.changed(appearance) | composer.changed(onAction) | composer.changed(callbacks)
                    | composer.changed(selectedId) | composer.changedInstance(formatter) | composer.changed(selection)
                    | composer.changed(options);
            Object content = composer.rememberedValue();
            if (contentChanged || content == empty) {
                ListContentLambda lambda = new ListContentLambda((byte) 0);
                content = lambda;
                lambda.items = items;
                lambda.config = config;
                lambda.appearance = appearance;
                lambda.onAction = onAction;
                lambda.callbacks = callbacks;
                lambda.selectedId = selectedId;
                lambda.formatter = formatter;
                lambda.selection = selection;
                lambda.options = options;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(content);
            }
            // The list receives the semantics modifier, the scroll state, the remembered fling and
            // the content lambda; the other parameters are null or false.
            ListComponents.list(modifier, listState, null, null, null, flingBehavior, false, null, (Function1) content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
