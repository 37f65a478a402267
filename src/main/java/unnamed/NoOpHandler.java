/*
 * onEvent ignores every event; only the state-taking constructor does work, refreshing the owner
 * once.
 */
package unnamed;

public class NoOpHandler extends HandlerBase {
    public NoOpHandler(HandlerState state) {
        super(state);
        state.owner.refresh();
    }

    @Override
    public void onEvent(HandlerState state) {
    }

    public NoOpHandler() {
    }
}
