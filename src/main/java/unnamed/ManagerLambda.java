/*
 * Selection actions of a text context menu, merged into one class; kind selects the body:
 * 7 copies the selection, 8 tells whether the menu may close (nothing left selected), 9 selects
 * everything.
 */
package unnamed;

import kotlin.Unit;

public final class ManagerLambda implements f01 {
    public final byte kind;
    public m53 manager;

    public ManagerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 7:
                manager.copy();
                return Unit.INSTANCE;
            case 8:
                return !manager.k();
            case 9:
                manager.selectAll();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ManagerLambda kind " + kind + " has no body");
        }
    }
}
