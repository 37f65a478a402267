/*
 * Adapts a two-argument callback to Runner2.render. It passes the five stored fields in a fixed
 * order, the first argument cast to Event and a constant change mask, then returns
 * UnitResult.INSTANCE; the second argument is ignored.
 */
package unnamed;

public final class RunnerCallback implements BiCallback {
    public Callback continuation;
    public Controller controller;
    public boolean checked;
    public String tag;
    public boolean enabled;

    @Override
    public final Object invoke(Object first, Object second) {
        String tag = this.tag;
        boolean enabled = this.enabled;
        Callback continuation = this.continuation;
        Controller controller = this.controller;
        boolean checked = this.checked;
        Event event = (Event) first;
        Runner2.render(tag, enabled, continuation, controller, checked, event, PlatformUtil.changedFlags(3457));
        return UnitResult.INSTANCE;
    }
}
