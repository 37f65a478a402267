/*
 * Wraps a q01 so that it takes a wa1 and returns an unsigned 32-bit result wrapped by oa1.a.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class MappedFunction extends Lambda<Object> implements q01 {
    public final byte mode;
    public final q01 inner;

    public MappedFunction(q01 inner, byte mode) {
        super(1);
        this.mode = mode;
        this.inner = inner;
    }

    @Override
    public final Object h(Object value) {
        byte mode = this.mode;
        q01 inner = this.inner;
        // Both branches do the same thing, so mode never changes the result.
        switch (mode) {
            case 0:
                // Only the low 32 bits of value.a are passed to inner. The result's intValue is
                // masked to unsigned, so an inner result of -1 becomes 4294967295.
                return oa1.a(((Number) inner.h((int) (((wa1) value).a & 4294967295L))).intValue() & 4294967295L);
            default:
                return oa1.a(((Number) inner.h((int) (((wa1) value).a & 4294967295L))).intValue() & 4294967295L);
        }
    }
}
