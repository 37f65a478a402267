/*
 * A measured child ready to be placed: its size, and where and how the last placement put it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class kl2 {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public float zIndex;
    public Function1 layerBlock;

    public kl2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void placeAt(int x, int y, float zIndex, Function1 layerBlock) {
        this.x = x;
        this.y = y;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
