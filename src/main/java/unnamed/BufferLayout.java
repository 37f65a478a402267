/*
 * Derives a buffer's base and total sizes from a format's slot count and stride; the no-argument
 * constructor instead gives a total of 4096 and a base of 0.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class BufferLayout {
    public int totalSize;
    public int baseSize;

    public BufferLayout() {
        this.totalSize = 4096;
    }

    public static BufferLayout create(final BufferFormat format) {
        final boolean profilingEnabled = format.profilingEnabled;
        final short slotCount = format.slotCount;
        final byte slotStride = format.slotStride;
        final BufferLayout out = new BufferLayout(0);
        // The stride in bytes is slotStride times 8; e.g. slotCount 2 and slotStride 1 give 8, a
        // base of 48 and a total of 32 + 8 + 56 = 96.
        final int strideBytes = (slotStride << 6) / 8;
        // The base size is assigned inside the total size expression.
        out.totalSize = (slotCount << 4) + strideBytes + ((out.baseSize = (slotCount << 7) / 8 + 16) + strideBytes);
        // Orders the size writes before any later store that publishes the returned object.
        VarHandle.storeStoreFence();
        return out;
    }

    // Leaves both sizes at zero.
    public BufferLayout(int ignored) {
    }
}
