/*
 * Exposes a size, a height, a map and a q01 through yv1. b() applies the second q01 to the owner's
 * e1.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LookaheadCapablePlaceable;

import java.util.Map;

public final class CacheEntryHolder implements MeasureResult {
    public int size;
    public int height;
    public Map entries;
    public q01 first;
    public q01 second;
    public LookaheadCapablePlaceable owner;

    @Override
    public final Map getAlignmentLines() {
        return this.entries;
    }

    @Override
    public final void placeChildren() {
        // second and owner must both be set before b() is called, or this throws
        // NullPointerException.
        this.second.h(this.owner.getPlacementScope());
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getRulers() {
        return this.first;
    }

    @Override
    public final int getWidth() {
        return this.size;
    }
}
