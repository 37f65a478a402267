/*
 * Exposes a byte array as a sized source whose size is its length.
 */
package unnamed;

public final class ByteArrayBlob implements SizedSource {

    public byte[] data;

    @Override
    public int getSize() {
        return data.length;
    }

    /** The bytes, under the name Kotlin callers read (bytes). */
    public byte[] getBytes() {
        return data;
    }

}
