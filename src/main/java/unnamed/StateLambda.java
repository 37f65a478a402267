/*
 * A composable callback that holds a label, prefix, suffix, two icon callbacks and style flags.
 * invoke treats its first argument as the ComposeContext, ignores the second, and reruns
 * ListUtils.runComposable with the held values. The flags are passed as styleFlags | 1 after going
 * through updateChangedFlags.
 */
package unnamed;

public final class StateLambda implements Lambda2 {
    public String prefix;
    public String suffix;
    public String label;
    public ActionCallback leadingIcon;
    public ActionCallback trailingIcon;
    public short styleFlags;

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        ComposeContext composer = (ComposeContext)obj0;
        ListUtils.runComposable(this.prefix, this.suffix, this.label, this.leadingIcon, this.trailingIcon, composer, SuggestIconCache.updateChangedFlags(this.styleFlags | 1));
        return UnitValue.INSTANCE;
    }
}
