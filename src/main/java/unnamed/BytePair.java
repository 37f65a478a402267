/*
 * Two byte arrays whose size is their combined length; both must be non-null.
 */
package unnamed;

public final class BytePair implements SizedSource {
    public byte[] first;
    public byte[] second;

    @Override
    public int getSize() {
        return first.length + second.length;
    }
}
