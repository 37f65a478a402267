/*
 * Keeps a byte payload and writes it as field 12, using the inherited encodingMode.
 */
package unnamed;

public final class BytesField extends IntervalBuffer {
    public byte[] payload;

    public final void writeFields(FieldWriter x) {
        byte[] payload = this.payload;
        x.writeField(12, encodingMode, payload);
    }

    public BytesField(int code, boolean flag) {
        super(code, flag);
    }
}
