/*
 * The expand step of HKDF (RFC 5869) over a digest's HMAC: once the caller has keyed mac with the
 * pseudorandom key and set info, each block is HMAC(previous block || info || counter), and
 * readFully / generateBytes hand out the next len bytes.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;

/**
 * Fills caller arrays with HKDF output block by block, keeping the last computed block in
 * currentBlock so that the next call continues inside it. readFully counts its position in
 * generatedBytes and generateBytes counts its position in generatedCount. Both counters share
 * currentBlock and the HMac held in mac, which is the same object as hmac.
 */
public final class CipherStream {
    public final int hashLength;
    public final Object mac;
    public final Object hmac;
    public byte[] info;
    public int generatedBytes;
    public int generatedCount;
    public byte[] currentBlock;

    public CipherStream(Digest digest) {
        HMac hmac = new HMac(digest);
        this.hashLength = hmac.getMacSize();
        this.currentBlock = new byte[hashLength];
        this.mac = new KdfContext(hmac);
        this.hmac = this.mac;
    }

    private void expandNext(int counter) {
        KdfContext mac = (KdfContext) this.mac;
        // The block number is 1-based: with a 32-byte hash, a counter of 0 gives block 1 and a
        // counter of 64 gives block 3. It is written as one byte, which caps output at 255 blocks.
        int n = counter / hashLength + 1;
        if (n >= 256) {
            throw new IllegalArgumentException("HKDF cannot generate more than 255 blocks of HashLen size");
        }
        // The first block chains from nothing, and each later block starts from the previous one
        // still held in currentBlock.
        if (counter != 0) {
            mac.update(currentBlock, 0, hashLength);
        }
        mac.update(info, 0, info.length);
        mac.update(new byte[]{(byte) n}, 0, 1);
        mac.doFinal(currentBlock);
    }

    private int generate(int already, byte[] out, int len) {
        if (already + len > 255 * hashLength) {
            throw new IllegalArgumentException("HKDF may only be used for 255 * HashLen bytes of output");
        }
        int generated = already;
        // A new block is computed only on a block boundary. Otherwise the rest of the current
        // block is used first. With a 32-byte hash, already 20 and len 50, this copies 12 bytes,
        // then 32, then 6, and returns 70.
        if (generated % hashLength == 0) {
            expandNext(generated);
        }
        int toGenerate = len;
        int posInBlock = generated % hashLength;
        int leftInBlock = hashLength - posInBlock;
        int toCopy = Math.min(leftInBlock, toGenerate);
        System.arraycopy(currentBlock, posInBlock, out, 0, toCopy);
        generated += toCopy;
        toGenerate -= toCopy;
        int outOff = toCopy;
        while (toGenerate > 0) {
            expandNext(generated);
            toCopy = Math.min(hashLength, toGenerate);
            System.arraycopy(currentBlock, 0, out, outOff, toCopy);
            generated += toCopy;
            toGenerate -= toCopy;
            outOff += toCopy;
        }
        return generated;
    }

    public void readFully(byte[] out, int len) {
        generatedBytes = generate(generatedBytes, out, len);
    }

    public void generateBytes(byte[] out, int len) {
        generatedCount = generate(generatedCount, out, len);
    }
}
