/*
 * Composable lambda that forwards its captured fields, together with the composer it is invoked
 * with, to ScaffoldParts.actionIcon and returns the unit value.
 */
package unnamed;

public final class ScaffoldInvoker implements SuspendFunction2 {
    public ActionCallback owner;
    public IconImage handler;
    public String label;
    public Controller modifier;
    public boolean enabled;
    public byte flags;

    @Override
    public final Object invoke(Object composer, Object value) {
        ActionCallback owner = this.owner;
        IconImage handler = this.handler;
        String label = this.label;
        Controller modifier = this.modifier;
        boolean enabled = this.enabled;
        byte flags = this.flags;
        ((Integer) value).getClass();
        int mask = 1;
        ScaffoldParts.actionIcon(
                SuggestIconCache.updateFlags(mask),
                flags,
                owner,
                (UiComposer) composer,
                handler,
                modifier,
                label,
                enabled
        );
        return UnitValue.INSTANCE;
    }
}
