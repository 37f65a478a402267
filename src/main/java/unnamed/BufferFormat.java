/*
 * Library-internal format the app's copies read: whether profiling is on, the slot count and the
 * slot stride (in 8-byte units) of a buffer.
 */
package unnamed;

public final class BufferFormat {
    public boolean profilingEnabled;
    public short slotCount;
    public byte slotStride;
}
