/*
 * Wraps a byte array and reports its length as the size.
 */
package unnamed;

public final class ByteArrayBuffer implements SizedSource {

    public byte[] bytes;

    @Override
    public final int getSize() {
        return bytes.length;
    }
}
