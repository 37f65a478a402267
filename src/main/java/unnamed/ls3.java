/*
 * A boxed unsigned byte (Kotlin's UByte value class) as the app's copy of the UByte serializer
 * creates it: p holds the byte's bits.
 */
package unnamed;

public final class ls3 {
    public byte p;

    @Override
    public boolean equals(Object other) {
        return other instanceof ls3 && ((ls3) other).p == p;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(p);
    }

    @Override
    public String toString() {
        return String.valueOf(p & 0xFF);
    }
}
