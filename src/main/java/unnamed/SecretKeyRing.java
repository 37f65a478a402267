/*
 * Parses, holds and re-encodes an OpenPGP secret key ring. The constructor reads packets in stream
 * order: a secret primary key with its trust, signatures and user IDs, then any run of secret
 * subkeys (tag 7) and public subkeys (tag 14). Every key with secret material, primary or subkey,
 * goes into primaryEntries as a SecretKeyEntry, and public subkeys go into subkeyEntries as
 * SignatureEntries. getEncoded writes the two lists back in that order, while findByKeyId and
 * iterator read them; all three rely on the parsing constructor having filled the lists.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SecretKeyRing extends ParsedValue implements Iterable {
    /**
     * Used only to report subkeys that are skipped during parsing, at FINE level.
     */
    public static final Logger logger = Logger.getLogger(SecretKeyRing.class.getName());
    /**
     * Index 0 holds the primary key when the parsing constructor built the ring; secret subkeys
     * follow in stream order.
     */
    public ArrayList primaryEntries;
    /**
     * Public-only subkeys, kept as SignatureEntries without secret material.
     */
    public ArrayList subkeyEntries;

    public SecretKeyRing(InputStream inputStream) {
        try {
            // Any other InputStream is wrapped so that packet-level reads are available.
            if (!(inputStream instanceof PacketInputStream)) {
                inputStream = new PacketInputStream(inputStream);
            }
            PacketInputStream packetStream = (PacketInputStream) inputStream;
            this.primaryEntries = new ArrayList();
            this.subkeyEntries = new ArrayList();
            // The first tag left after marker packets must be 5 or 7; a ring that starts with any
            // other packet fails here.
            int initialTag = packetStream.skipMarkerPackets();
            if (initialTag != 5 && initialTag != 7) {
                Failures.throwFormatted(Integer.toHexString(initialTag), "secret key ring doesn't start with secret key tag: tag 0x");
                throw null;
            }
            SecretKeyPacket secretKeyPacket = (SecretKeyPacket) packetStream.readPacket();
            // Packets with tag 61 directly after the key are read and discarded; the same is done
            // after each secret subkey.
            while (packetStream.nextPacketTag() == 61) {
                packetStream.readPacket();
            }
            BytesField trust = KeyRing.readOptionalTrust(packetStream);
            ArrayList signatures = KeyRing.readSignatures(packetStream);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            KeyRing.readUserIds(packetStream, arrayList, arrayList2, arrayList3);
            this.primaryEntries.add(new SecretKeyEntry(secretKeyPacket, new SignatureEntries(secretKeyPacket.publicKeyPacket, trust, signatures, arrayList, arrayList2, arrayList3)));
            // The loop ends at the first packet that is neither tag 7 nor tag 14, and leaves that
            // packet unread in the stream.
            while (packetStream.nextPacketTag() == 7 || packetStream.nextPacketTag() == 14) {
                try {
                    // reading may throw I/O exceptions without declaring them
                    if (false) {
                        throw (EOFException) null;
                    }
                    ArrayList target;
                    Object entry;
                    if (packetStream.nextPacketTag() == 7) {
                        SecretKeyPacket subkeyPacket = (SecretSubkeyPacket) packetStream.readPacket();
                        while (packetStream.nextPacketTag() == 61) {
                            packetStream.readPacket();
                        }
                        BytesField subkeyTrust = KeyRing.readOptionalTrust(packetStream);
                        ArrayList subkeySignatures = KeyRing.readSignatures(packetStream);
                        // Secret subkeys share this list with the primary key, so primaryEntries
                        // holds every key that carries secret material.
                        target = this.primaryEntries;
                        entry = new SecretKeyEntry(subkeyPacket, new SignatureEntries(subkeyPacket.publicKeyPacket, subkeyTrust, subkeySignatures));
                    } else {
                        PublicSubkeyPacket publicSubkeyPacket = (PublicSubkeyPacket) packetStream.readPacket();
                        BytesField subkeyTrust = KeyRing.readOptionalTrust(packetStream);
                        ArrayList subkeySignatures = KeyRing.readSignatures(packetStream);
                        target = this.subkeyEntries;
                        entry = new SignatureEntries(publicSubkeyPacket, subkeyTrust, subkeySignatures);
                    }
                    target.add(entry);
                } catch (EOFException e3) {
                    throw e3;
                } catch (IOException e3) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("skipping unknown subkey: " + e3.getMessage());
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from parsing reach the caller unchanged, even though the
            // constructor declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final byte[] getEncoded() {
        try {
            ArrayList arrayList = this.subkeyEntries;
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            PacketOutputStream out = new PacketOutputStream(s, 3);
            ArrayList arrayList2 = this.primaryEntries;
            // Each secret key is written as its key packet followed by its trust, signature and
            // user ID packets. All public subkeys are written only after every secret entry, so a
            // re-parse meets them after the secret subkeys.
            for (int i = 0; i != arrayList2.size(); i++) {
                SecretKeyEntry keyEntry = (SecretKeyEntry) arrayList2.get(i);
                PacketOutputStream packetOut = PacketOutputStream.wrap(out);
                SecretKeyPacket packet = keyEntry.packet;
                boolean z = packet.newPacketFormat;
                int i2 = packet.packetTag;
                byte[] bArr = packet.secretKeyData;
                // The key packet body is built in its own buffer first, so that writePacket can
                // frame it with the key's original tag and header format.
                ByteArrayOutputStream s2 = new ByteArrayOutputStream();
                PacketOutputStream contentOut = new PacketOutputStream(s2, 3);
                PublicKeyPacket publicKeyPacket = packet.publicKeyPacket;
                byte[] d = publicKeyPacket.getEncodedContents();
                int i3 = publicKeyPacket.version;
                contentOut.write(d);
                int i4 = packet.s2kUsage;
                contentOut.write(i4);
                byte[] bArr2;
                // For usage 252 the stored cipherParameters are encoded as a whole. Otherwise the
                // block is assembled as follows: for usage 253, 254 or 255, the encryption
                // algorithm; for 253 only, the AEAD algorithm; then the S2K specifier, preceded by
                // its length for version 6 keys; and in every non-252 case, the IV when one is
                // present.
                if (i4 == 252) {
                    bArr2 = EncodingUtils.encode(packet.cipherParameters);
                } else {
                    ByteArrayOutputStream s3 = new ByteArrayOutputStream();
                    if (i4 == 255 || i4 == 254 || i4 == 253) {
                        s3.write(packet.encryptionAlgorithm);
                        if (i4 == 253) {
                            s3.write(packet.aeadAlgorithm);
                        }
                        byte[] encoded = packet.s2k.getEncoded();
                        if (i3 == 6) {
                            s3.write(encoded.length);
                        }
                        s3.write(encoded);
                    }
                    byte[] bArr3 = packet.iv;
                    if (bArr3 != null) {
                        s3.write(bArr3);
                    }
                    bArr2 = s3.toByteArray();
                }
                // Version 5 keys, and version 6 keys with non-zero usage, get a count of the
                // parameter block first; for example, 1 algorithm byte, 10 S2K bytes and 16 IV
                // bytes give 27.
                if (i3 == 5 || (i3 == 6 && i4 != 0)) {
                    contentOut.write(bArr2.length);
                }
                contentOut.write(bArr2);
                if (bArr != null && bArr.length > 0) {
                    // Version 5 keys announce the secret data length, which is two less than the
                    // array length when usage is 255 or 0; for example, 130 bytes are announced as
                    // 128.
                    if (i3 == 5) {
                        int length = bArr.length;
                        if (i4 == 255 || i4 == 0) {
                            length -= 2;
                        }
                        StreamUtils.writeLength(contentOut, length);
                    }
                    contentOut.write(bArr);
                }
                contentOut.close();
                packetOut.writePacket(i2, z, s2.toByteArray());
                SignatureEntries signatureEntries = keyEntry.publicKey;
                WritablePacket bytesField = signatureEntries.writer;
                ArrayList arrayList3 = signatureEntries.subEntries;
                ArrayList arrayList4 = signatureEntries.keys;
                if (bytesField != null) {
                    bytesField.writeTo(packetOut);
                }
                ArrayList arrayList5 = signatureEntries.overrides;
                // When overrides is set, it replaces the whole signature and user ID section as it
                // stands. Otherwise the direct signatures come first, then each user ID or
                // attribute followed by the trust and the signature group stored at the same
                // index.
                if (arrayList5 == null) {
                    PacketWriter.writeAll(packetOut, signatureEntries.entries);
                    for (int i5 = 0; i5 != arrayList4.size(); i5++) {
                        if (arrayList4.get(i5) instanceof UserIdPacket) {
                            ((UserIdPacket) arrayList4.get(i5)).encode(packetOut);
                        } else {
                            UserAttributeSubpacket[] subpackets = ((UserAttributePacket) arrayList4.get(i5)).subpackets;
                            ByteArrayOutputStream s4 = new ByteArrayOutputStream();
                            for (int i6 = 0; i6 != subpackets.length; i6++) {
                                subpackets[i6].encode(s4);
                            }
                            // User attributes are re-framed from their subpackets under tag 17,
                            // always with the format flag false.
                            packetOut.writePacket(17, false, s4.toByteArray());
                        }
                        if (arrayList3.get(i5) != null) {
                            ((BytesField) arrayList3.get(i5)).writeTo(packetOut);
                        }
                        PacketWriter.writeAll(packetOut, (List) signatureEntries.groups.get(i5));
                    }
                } else {
                    PacketWriter.writeAll(packetOut, arrayList5);
                }
                packetOut.finish();
            }
            for (int i7 = 0; i7 != arrayList.size(); i7++) {
                ((SignatureEntries) arrayList.get(i7)).writeTo(out);
            }
            out.close();
            return s.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SignatureEntries getPrimaryKey() {
        // Returns the public part of the first secret entry; after parsing, that is the primary
        // key.
        return ((SecretKeyEntry) this.primaryEntries.get(0)).publicKey;
    }

    @Override
    public final SignatureEntries findByKeyId(long j) {
        ArrayList arrayList = this.subkeyEntries;
        ArrayList arrayList2 = this.primaryEntries;
        SecretKeyEntry found = null;
        int i = 0;
        while (true) {
            if (i == arrayList2.size()) {
                break;
            }
            SecretKeyEntry candidate = (SecretKeyEntry) arrayList2.get(i);
            if (j == candidate.keyId()) {
                found = candidate;
                break;
            }
            i++;
        }
        if (found != null) {
            return found.publicKey;
        }
        for (int i2 = 0; i2 != arrayList.size(); i2++) {
            SignatureEntries signatureEntries = (SignatureEntries) arrayList.get(i2);
            if (j == signatureEntries.keyInfo.keyId) {
                return signatureEntries;
            }
        }
        return null;
    }

    @Override
    public final Iterator iterator() {
        // The read-only wrapper makes removal through the iterator throw
        // UnsupportedOperationException; only secret entries are iterated, not public subkeys.
        return Collections.unmodifiableList(this.primaryEntries).iterator();
    }

    public SecretKeyRing() {}

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A ring without keys.
     */
    public static final SecretKeyRing EMPTY = new SecretKeyRing(new ArrayList(), new ArrayList());

    private SecretKeyRing(ArrayList primaryEntries, ArrayList subkeyEntries) {
        this.primaryEntries = primaryEntries;
        this.subkeyEntries = subkeyEntries;
    }
}
