/*
 * A packet with a tag and a new-format flag (encodingMode) whose fields are written by
 * writeFields.
 */
package unnamed;

public abstract class IntervalBuffer extends WritablePacket {
    public final int tag;
    public final boolean encodingMode;

    public IntervalBuffer(int tag, boolean encodingMode) {
        this.tag = tag;
        this.encodingMode = encodingMode;
    }

    /** Writes the packet's body fields; a packet without any (an empty packet) writes nothing. */
    public void writeFields(FieldWriter out) {
    }

    @Override
    public final void writeTo(PacketOutput out) {
        writeFields(out);
    }
}
