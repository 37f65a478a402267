/*
 * A packet with type code 18. Its written body is a type int, followed by three int parameters and
 * a byte payload only when that type is 2.
 */
package unnamed;

import java.io.IOException;

public final class DataPacket extends Packet implements Writable {
    public int type;
    public int param1;
    public int param2;
    public int param3;
    public byte[] payload;
    /**
     * The fields of a version 2 packet as a reader that sets them up names them.
     */
    public int version;
    public int cipherAlgorithm;
    public int aeadAlgorithm;
    public int chunkSize;
    public byte[] salt;

    @Override
    public final int getPacketType() {
        return 18;
    }

    @Override
    public final void writeTo(PacketWriter packetWriter) throws IOException {
        int type = this.type;
        packetWriter.write(type);
        // For any type other than 2, only the type int is written. A reader must therefore read
        // the extra fields only when it sees type 2.
        if(type == 2) {
            packetWriter.write(this.param1);
            packetWriter.write(this.param2);
            packetWriter.write(this.param3);
            packetWriter.write(this.payload);
        }
    }

    public DataPacket(int packetType, PacketHeader header, boolean b) {
        super(packetType, header, b);
    }
}
