/*
 * Exposes a size, a height, a map and a q01 through yv1. b() applies the second q01 to the owner's
 * e1.
 */
package unnamed;

import java.util.Map;

public final class CacheEntryHolder implements yv1 {
    public int size;
    public int height;
    public Map entries;
    public q01 first;
    public q01 second;
    public oq1 owner;

    @Override
    public final Map a() {
        return this.entries;
    }

    @Override
    public final void b() {
        // second and owner must both be set before b() is called, or this throws
        // NullPointerException.
        this.second.h(this.owner.e1);
    }

    @Override
    public final int d() {
        return this.height;
    }

    @Override
    public final q01 e() {
        return this.first;
    }

    @Override
    public final int g() {
        return this.size;
    }
}
