/*
 * Three float mappings chosen by kind. Kind 0 feeds delta through owner.y1 and reports the change,
 * kind 1 forwards to another m03, and other kinds run one fling step through g13 and e13. The
 * static helpers read item positions from the wl1 held in state.
 */
package unnamed;

import java.util.List;

public final class FlingVelocityFunction implements m03
{
    public Object target;
    public Object state;
    public final byte kind;

    public FlingVelocityFunction(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns 0 when there are no items. Inside the range from h() to getFirstKey, it returns the
     * matching item's n, or 0 if no item has that index. Outside that range it estimates (index -
     * h()) * average - i(); for example, h() 10, average 50, i() 20 and index 14 give 4 * 50 - 20
     * = 180.
     */
    public static int getSplineIndex(FlingVelocityFunction function, int index) {
        wl1 holder = (wl1) function.state;
        ql1 info = holder.j();
        if (!info.l.isEmpty()) {
            int start = holder.h();
            if (index <= function.getFirstKey() && start <= index) {
                List items = info.l;
                int size = items.size();
                int position = 0;
                Object match;
                while (true) {
                    if (position >= size) {
                        match = null;
                        break;
                    }
                    match = items.get(position);
                    if (((rl1) match).a == index) {
                        break;
                    }
                    position++;
                }
                rl1 item = (rl1) match;
                if (item != null) {
                    return item.n;
                }
                return 0;
            }
            // outside the known range: estimate from the average size
            int average = lv.B0(info);
            return (index - holder.h()) * average - holder.i();
        }
        return 0;
    }

    @Override
    public final float a(float delta) {
        switch (kind) {
            case 0: {
                f7 owner = (f7) this.target;
                float value = owner.y1.d(delta);
                // The change is computed before o7.b receives the new value.
                float change = value - owner.y1.j.h();
                o7.b((o7) state, value);
                return change;
            }
            case 1:
                return ((m03) this.target).a(delta);
            default: {
                g13 logic = (g13) this.target;
                // A non-zero delta while logic.h reports false aborts the fling with uu0; a zero
                // delta never throws here.
                if (Math.abs(delta) != 0.0F && !(Boolean) logic.h.a()) {
                    throw new uu0("The fling animation was cancelled", (byte) 0);
                }
                return logic.e(logic.h(((e13) state).a(2, logic.f(logic.i(delta)))));
            }
        }
    }

    /**
     * Returns the key of the last item, or 0 when kx.Y0 yields null.
     */
    public final int getFirstKey() {
        rl1 last = (rl1) kx.Y0(((wl1) state).j().l);
        if (last != null) {
            return last.a;
        }
        return 0;
    }
}
