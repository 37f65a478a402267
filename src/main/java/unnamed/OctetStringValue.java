/*
 * Holds a raw byte array as a primitive encoded value. Equality compares array contents, hashCode
 * uses KeyBytes.hashOf, and both toString and getString turn the bytes into text with
 * ByteStrings.fromBytes. encodedLength and encode hand the array length and bytes to the
 * EncodingWriter. TYPE pairs the class with a UniversalType descriptor.
 */
package unnamed;

import java.util.Arrays;

public final class OctetStringValue
        extends EncodedValue
        implements TextValue {
    /**
     * encodedLength reads bytes.length, so the array must be set before the value is measured or
     * encoded.
     */
    public byte[] bytes;

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean asn1Equals(EncodedValue value) {
        OctetStringValue other;
        if (!(value instanceof OctetStringValue)) {
            return false;
        }
        other = (OctetStringValue) value;
        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        return KeyBytes.hashOf(this.bytes);
    }

    @Override
    public final String toString() {
        return ByteStrings.fromBytes(this.bytes);
    }

    @Override
    public final int encodedLength(boolean reversed) {
        return EncodingWriter.getLengthOfEncoding(this.bytes.length, reversed);
    }

    @Override
    public final void encode(EncodingWriter out, boolean octetString) {
        // Universal tag 22
        out.writeEncoded(22, octetString, this.bytes);
    }

    @Override
    public final String getString() {
        return ByteStrings.fromBytes(this.bytes);
    }

    public static final UniversalType TYPE = new UniversalType(OctetStringValue.class, (byte) 3);
}
