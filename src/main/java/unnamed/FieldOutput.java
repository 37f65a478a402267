/*
 * Writes protobuf wire data: a field tag with its wire type, and varint lengths.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class FieldOutput {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeTag(int fieldNumber, int wireType) {
        writeLength(fieldNumber << 3 | wireType);
    }

    public void writeLength(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
