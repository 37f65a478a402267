/*
 * The account store's change callback until the container is complete: account changes made
 * before then need no follow-up, so it does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class InitialCallback implements Factory {
    public final byte kind;

    public InitialCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
