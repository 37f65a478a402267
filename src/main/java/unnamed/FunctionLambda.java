/*
 * A recompose callback that calls TextField, Button or NavHost again, chosen by $flag$. It passes
 * fields captured earlier plus the Event given as the first argument.
 */
package unnamed;

public final class FunctionLambda extends java.lang.Object implements Callable2 {
    public boolean flag;
    /**
     * These generic fields mean different things in each branch and must hold the types the chosen
     * branch casts them to.
     */
    public Object text;
    public Object inner;
    public StateNode delegate;
    public Object callback;
    public Object ctx;
    public int resumeFlags;
    public final byte $flag$;

    @Override
    public Object invoke(Object first, Object second) {
	UnitValue unit = UnitValue.INSTANCE;
	switch ($flag$) {
            case 0:
                // Each branch passes resumeFlags with bit 0 forced on, converted by
                // Bits.changedFlags.
                TextFieldUi.TextField((TextFieldModel) text, (TextFieldStyle) callback, (ScopeHandle) ctx, flag, (MutableFlag) inner, (LambdaCache) delegate, (Event) first, Bits.changedFlags(resumeFlags | 1));
                break;
            case 1:
                ButtonUi.Button((String) text, flag, (TextStyling) callback, (Controller) ctx, (ComposeFunction) inner, (Factory) delegate, (Event) first, Bits.changedFlags(resumeFlags | 1));
                break;
            default:
                NavHostUi.NavHost((Controller) text, (Factory) callback, flag, (LayoutFactory) ctx, (LongQuadruple) inner, (Callable2) delegate, (Event) first, Bits.changedFlags(resumeFlags | 1));
                break;
        }
        return unit;
    }

    public FunctionLambda(byte flag) {
        $flag$ = flag;
    }
}
