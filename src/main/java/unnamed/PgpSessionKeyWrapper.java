/*
 * Builds a wrapped session-key blob. wrapSessionKey feeds encryptedSessionKey and oid through a
 * digest-backed CipherEngine to get key bytes, pads keyWrappingIv, wraps it with aesKeyWrap under
 * those bytes, and puts the MPI form of sessionKey and a length byte in front. The static helpers
 * build checksummed keys, MPIs and length-prefixed concatenations; random feeds the wrap cipher's
 * setup, and padded raises the minimum padded size.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyConverter;

public final class PgpSessionKeyWrapper {
    public SignatureEntries curve;
    public boolean padded;
    public SecureRandom random;
    public BcPGPKeyConverter keyWrapper;

    /**
     * Sums the unsigned bytes from checksumOffset up to the last two and writes the sum there,
     * big-endian, keeping only its low 16 bits. For {7, 0x10, 0x20, 0, 0} with offset 1 the last
     * two bytes become 0x00, 0x30. checksumOffset must not exceed length - 2.
     */
    public static void addChecksum(byte[] toSum, int checksumOffset) {
        int checksum = 0;
        while (checksumOffset != toSum.length - 2) {
            checksum += toSum[checksumOffset] & 0xff;
            checksumOffset++;
        }
        toSum[toSum.length - 2] = (byte) (checksum >> 8);
        toSum[toSum.length - 1] = (byte) checksum;
    }

    /**
     * Reads bytes as an unsigned magnitude and writes its bit length through MpiWriter, then the
     * magnitude without the sign byte that toByteArray may add. For {0x80}, toByteArray gives
     * {0x00, 0x80}, so bit length 8 and then the single byte 0x80 are written. An IOException is
     * rethrown as PgpKeyException.
     */
    public static byte[] encodeMpi(byte[] bytes) throws PgpKeyException {
        try {
            BigInteger val = new BigInteger(1, bytes);

            if (val.signum() < 0) {
                throw new IllegalArgumentException("value must not be null, or negative");
            }

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            OutputStream pOut = new PacketOutput(bOut, 3);

            MpiWriter.writeBitLength(pOut, val.bitLength());
            BigInteger constant = BigIntegerUtil.CONSTANT;

            byte[] nBytes = val.toByteArray();
            int start = nBytes[0] == 0 ? 1 : 0;

            pOut.write(nBytes, start, nBytes.length - start);
            pOut.close();

            return bOut.toByteArray();
        } catch (IOException e) {
            throw new PgpKeyException("Invalid MPI encoding: " + e.getMessage(), e);
        }
    }

    /**
     * A nonzero sessionAlgorithm gives [algorithm, key..., sum high, sum low], with the checksum
     * taken over the key only. Zero gives [key..., sum high, sum low].
     */
    public static byte[] wrapWithChecksum(byte sessionAlgorithm, byte[] sessionKey) {
        byte[] bs;
        if (sessionAlgorithm != 0) {
            bs = new byte[sessionKey.length + 3];
            bs[0] = sessionAlgorithm;
            System.arraycopy(sessionKey, 0, bs, 1, sessionKey.length);
            addChecksum(bs, 1);
        } else {
            bs = new byte[sessionKey.length + 2];
            System.arraycopy(sessionKey, 0, bs, 0, sessionKey.length);
            addChecksum(bs, 0);
        }
        return bs;
    }


    /**
     * Layout is prefix, then one length byte counting everything after it, then tag when it is
     * nonzero, then data. A 3-byte prefix with 40 data bytes gives 44 bytes and length byte 40;
     * with a tag it gives 45 bytes and length byte 41. The length byte keeps only its low 8 bits.
     */
    public static byte[] concatWithHeader(byte[] prefix, byte tag, byte[] data) {
        int alen = data.length + prefix.length + (tag == 0 ? 1 : 2);
        byte[] result = new byte[alen];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        result[prefix.length] = (byte) (alen - prefix.length - 1);
        if (tag != 0) {
            result[prefix.length + 1] = tag;
        }
        System.arraycopy(data, 0, result, alen - data.length, data.length);
        return result;
    }

    public byte[] wrapSessionKey(
       byte[] keyWrappingIv,
       byte[] encryptedSessionKey,
       byte[] oid,
       byte[] sessionKey,
       int sessionAlgorithm,
       int digestId) throws PgpKeyException {

        Digest digest = CryptoMailSupport.createDigest(sessionAlgorithm);
        MultiSinkOutputStream digOut = new MultiSinkOutputStream((byte) 0);
        digOut.sink = digest;
        int start = 1;

        DigestStream stream = new DigestStream((byte) 1);
        stream.keySize = sessionAlgorithm;
        stream.sink = digOut;

        // Keeps the stores into stream and digOut above from being reordered after the stores that
        // follow, including the new CipherEngine's.
        VarHandle.storeStoreFence();
        KdfCalculator signer = new KdfCalculator(stream, digestId);

        byte[] signature = signer.doFinal(encryptedSessionKey, oid);
        CopiedBytes params = new CopiedBytes(signature, signature.length);

        // PKCS#5-style padding up to the next multiple of 8, at least 40 bytes when padded
        int length = keyWrappingIv.length;
        // Rounds up to the next multiple of 8 and always adds 1 to 8 bytes: length 35 gives 40
        // with pad byte 5, and length 32 gives 40 with pad byte 8. With padded, length 10 gives 16
        // and then 40, with pad byte 30.
        int paddedLength = (length >>> 3) + 1 << 3;
        if (padded) {
            paddedLength = Math.max(40, paddedLength);
        }
        byte padByte = (byte) (paddedLength - length);
        byte[] paddedKey = new byte[paddedLength];
        System.arraycopy(keyWrappingIv, 0, paddedKey, 0, length);
        for (int i = length; i < paddedLength; i++) {
            paddedKey[i] = padByte;
        }

        BigInteger val = new BigInteger(1, sessionKey);
        if (val.signum() >= 0) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            PacketOutput pOut = new PacketOutput(bOut, 3);
            MpiWriter.writeBitLength(pOut, val.bitLength());
            BigInteger constant = BigIntegerUtil.CONSTANT;
            byte[] nBytes = val.toByteArray();
            // start keeps its value of 1 only when toByteArray added a leading zero sign byte, so
            // the MPI holds just the magnitude, as in encodeMpi.
            if (nBytes[0] != 0) {
                start = 0;
            }
            pOut.write(nBytes, start, nBytes.length - start);
            pOut.close();
            // Result is the MPI of sessionKey, a length byte and the wrapped padded key, with no
            // tag byte since tag is 0.
            return concatWithHeader(bOut.toByteArray(), (byte) 0, aesKeyWrap(digestId, params, paddedKey));
        }
        ArgumentCheck.fail("value must not be null, or negative");
        return null;
    }

    /**
     * The wrap cipher is set up for encryption with keyParameter and random; its buffer is the IV.
     * in must be at least 8 bytes and a multiple of 8, or WrapLengthException is thrown. buf
     * starts as IV followed by in, and the IV part gets the running register as rounds update it.
     */
    public byte[] aesKeyWrap(int keySize, CopiedBytes keyParameter, byte[] in) throws PgpKeyException {
        IvCipherState cipher = CryptoMailSupport.createWrapCipher(keySize);

        cipher.init(true, new RandomizedKey(keyParameter, random));

        int length = in.length;
        WrapEngine engine = (WrapEngine) cipher.baseEngine;
        byte[] IV = (byte[]) cipher.buffer;
        if (cipher.forEncryption) {
            if (length < 8) {
                throw new WrapLengthException("wrap data must be at least 8 bytes");
            }

            int n = length / 8;
            if (n * 8 != length) {
                throw new WrapLengthException("wrap data must be a multiple of 8 bytes");
            }
            engine.init(true, (CopiedBytes) cipher.params);

            byte[] buf = new byte[in.length + IV.length];

            System.arraycopy(IV, 0, buf, 0, IV.length);
            System.arraycopy(in, 0, buf, IV.length, in.length);

            // A single 8-byte block is encrypted once together with the IV, in place.
            if (n == 1) {
                engine.processBlock(buf, 0, 0, buf);
            } else {
                byte[] block = new byte[IV.length + 8];
                for (int j = 0; j != 6; j++) {
                    for (int i = 1; i <= n; i++) {
                        System.arraycopy(buf, 0, block, 0, IV.length);
                        System.arraycopy(buf, 8 * i, block, IV.length, 8);
                        engine.processBlock(block, 0, 0, block);

                        // After each block encryption, the step counter t = n*j + i is XORed
                        // big-endian into the end of the IV part. With n = 5, j = 2 and i = 3, t =
                        // 13 goes into its last byte.
                        int t = n * j + i;
                        for (int k = 1; t != 0; k++) {
                            int v = block[IV.length - k];
                            block[IV.length - k] = (byte) (v ^ t);
                            t >>>= 8;
                        }

                        System.arraycopy(block, 0, buf, 0, 8);
                        System.arraycopy(block, 8, buf, 8 * i, 8);
                    }
                }
            }
            return buf;
        }

        // Reached only when the cipher was not set up for encryption; it logs and returns null.
        ErrorLog.n("not set for wrapping");
        return null;
    }
}
