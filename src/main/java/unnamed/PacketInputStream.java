/*
 * Reads OpenPGP packets with BouncyCastle's BCPGInputStream and hands them out as the app's
 * packet objects: key packets, secret key packets, trust, user id and user attribute packets and
 * signature packets. Any other packet is returned as BouncyCastle's object.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.bcpg.BCPGInputStream;
import org.bouncycastle.bcpg.Packet;
import org.bouncycastle.bcpg.TrustPacket;
import org.bouncycastle.bcpg.UserIDPacket;

/**
 * All reading goes through the one wrapped BCPGInputStream, so raw bytes read through this stream
 * and whole packets read with readPacket consume the same input, one after the other.
 */
public class PacketInputStream extends PacketHeader {
    public final BCPGInputStream in;

    public PacketInputStream(InputStream in) {
        this.in = BCPGInputStream.wrap(in);
    }

    /**
     * Looks at the next packet's tag without reading the packet itself, so the caller can choose
     * how to read it.
     */
    public int nextPacketTag() throws IOException {
        return in.nextPacketTag();
    }

    /**
     * Returns the tag of the first packet that is neither a marker nor a padding packet.
     */
    public int skipMarkerPackets() throws IOException {
        return in.skipMarkerAndPaddingPackets();
    }

    public Object readPacket() throws IOException {
        return fromBc(in.readPacket());
    }

    /**
     * The instanceof checks also match BouncyCastle's subclasses of these packet types. Each match
     * becomes the app's own object.
     */
    public static Object fromBc(Packet packet) {
        if (packet instanceof org.bouncycastle.bcpg.SecretKeyPacket) {
            return SecretKeyPacket.fromBc((org.bouncycastle.bcpg.SecretKeyPacket) packet);
        }
        if (packet instanceof org.bouncycastle.bcpg.PublicKeyPacket) {
            return KeyPacket.fromBc((org.bouncycastle.bcpg.PublicKeyPacket) packet);
        }
        if (packet instanceof TrustPacket) {
            // A trust packet becomes a BytesField with tag 12 that holds its level and amount
            // bytes. It keeps the header format the packet was read with.
            BytesField trust = new BytesField(12, packet.hasNewPacketFormat());
            trust.payload = ((TrustPacket) packet).getLevelAndTrustAmount();
            return trust;
        }
        if (packet instanceof UserIDPacket) {
            // The user id keeps its raw bytes, so it is not decoded as text here.
            UserIdPacket id = new UserIdPacket(13, packet.hasNewPacketFormat());
            id.data = ((UserIDPacket) packet).getRawID();
            return id;
        }
        if (packet instanceof org.bouncycastle.bcpg.UserAttributePacket) {
            return UserAttributePacket.fromBc((org.bouncycastle.bcpg.UserAttributePacket) packet);
        }
        if (packet instanceof org.bouncycastle.bcpg.SignaturePacket) {
            return SignaturePacket.fromBc((org.bouncycastle.bcpg.SignaturePacket) packet);
        }
        // Packets of other types come back as they are, so callers must be ready for BouncyCastle
        // objects too.
        return packet;
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        return in.read(buf, off, len);
    }

    @Override
    public void close() throws IOException {
        // Closing this stream closes the wrapped stream.
        in.close();
    }
}
