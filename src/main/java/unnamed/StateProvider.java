/*
 * Supplies a Node2 from its source: kinds 0 and 2 return the stored node, while kind 1 and every
 * other kind ask nodeFactory on each call. source must be set before get.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class StateProvider implements Factory {
    public Source2 source;
    public final byte kind;

    public StateProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Source2 source = this.source;
        switch (kind) {
            case 0:
                return source.node;
            case 1:
                return (LayoutCoordinates) source.nodeFactory.get();
            case 2:
                return source.node;
            default:
                return (LayoutCoordinates) source.nodeFactory.get();
        }
    }
}
