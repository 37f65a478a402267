/*
 * Runs one of eight argument-free actions on owner, chosen by kind at construction. Kinds 0 and 4
 * call dv.M and return Unit.INSTANCE; every other kind returns Boolean.TRUE.
 */
package unnamed;

import kotlin.Unit;

public final class ActionRunner implements f01 {
    /**
     * Must be set before a() runs, since every branch reads it.
     */
    public e60 owner;
    public final byte kind;

    public ActionRunner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        e60 owner = this.owner;
        switch (kind) {
            case 0:
                dv.M(owner);
                return unit;
            case 1:
                owner.l1.e(true);
                break;
            case 2: {
                owner.l1.a(true);
                break;
            }
            case 3:
                owner.l1.c();
                break;
            case 4:
                dv.M(owner);
                return unit;
            case 5:
                owner.l1.o();
                break;
            case 6: {
                owner.h1.w.h(w61.a(owner.m1.e));
                break;
            }
            // For kinds 7 and above, the fallback kx0 action runs when manager.b() is false;
            // otherwise a pending xg0 task, if one exists, gets b().
            default: {
                lm1 manager = owner.h1;
                kx0 fallback = owner.n1;
                if (!manager.b()) {
                    kx0.a(fallback);
                    break;
                }
                yd3 pending = manager.c;
                if (pending != null) {
                    ((xg0) pending).b();
                }
                break;
            }
        }
        return Boolean.TRUE;
    }
}
