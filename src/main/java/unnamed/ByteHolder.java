/*
 * Mutable holder for a byte array, exposed through ValueHolder.
 */
package unnamed;

public final class ByteHolder implements ValueHolder {
    public byte[] bytes;
}
